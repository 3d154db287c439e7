/*
 * Language picker: shows every configured language locale as a tile in a two-column grid, then
 * applies the choice when Done is pressed. The chosen index lives in the static selectedPosition,
 * which this file reads but never writes apart from its initial 0. On Done it resets the stored
 * string version, updates resources and the session locale, and shows a loading sheet. Three
 * seconds later it finishes the settings and main activities, starts ConfigLoaderActivity and
 * finishes itself.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.LoadingBottomDialogue;
import com.ixromex.multiserviceoperator.holders.language.HolderLanguageItem;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.LocaleManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.PlaceHolderView;

import app.ui.callbacks.CloseButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import o.a.a.a.f_2;

public class LanguageSelectAcivity extends BaseActivity {
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.done_button)
    public Button doneButton;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    public LocaleManager localeManager;
    public ConfigurationManager configurationManager;
    public SessionManager sessionManager;
    /**
     * Static, so its value survives across instances of this screen; it indexes the list from
     * getLanguages() and must stay below its size or the Done handler throws.
     */
    public static int selectedPosition = 0;
    public LoadingBottomDialogue loadingBottomDialogue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select_acivity);
        ButterKnife.bind(this, getWindow().getDecorView());

        sessionManager = new SessionManager(this);
        localeManager = new LocaleManager(this);
        configurationManager = new ConfigurationManager(this);
        // Created once here and reused by every Done press.
        loadingBottomDialogue = LoadingBottomDialogue.newInstance(new StringBuilder("").append(getString(R.string.setting_up_your_language)).toString());
        doneButton.setBackground(StatusUtil.getRoundCornerBackground("761827"));
        doneButton.setOnClickListener(view -> {
            sessionManager.setUpdatedStringVersion("0.0");
            // getLanguages() builds a new list on each call; the pair's second element is the
            // locale string, applied to resources first and then saved to the session.
            localeManager.updateResources(new StringBuilder("").append((String) getLanguages().get(selectedPosition).second).toString());
            sessionManager.setLocale(new StringBuilder("").append((String) getLanguages().get(selectedPosition).second).toString());
            loadingBottomDialogue.show(getSupportFragmentManager(), "loading");
            // A 3000 ms countdown with 1000 ms ticks; the ticks do nothing, so it serves only as a
            // fixed delay before onFinish.
            new CountDownTimer(3000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    finishPreviousActivities();
                    // The state-loss-tolerant dismiss avoids an IllegalStateException if the
                    // activity has already saved its state by the time the timer fires.
                    loadingBottomDialogue.dismissAllowingStateLoss();

                }
            }.start();
        });
        // Supplies the close handling for this screen.
        closeBtn.setOnClickListener(new CloseButtonClickListener(this));

        // Span count 2: with five languages the tiles fill rows of 2, 2 and 1.
        placeholder.setLayoutManager(new GridLayoutManager(this, 2));
        List<Pair<String, String>> languages = getLanguages();
        for (int i = 0; i < languages.size(); i++) {
            // Each tile gets its pair and the shared LocaleManager.
            placeholder.addView(new HolderLanguageItem(languages.get(i), placeholder, localeManager));
        }

    }

    /**
     * Each step sits in its own try so that a failure in one, such as a null static activity
     * reference, still lets the rest run; all exceptions are swallowed.
     */
    final void finishPreviousActivities() {
        try {
            SettingsActivity.activity.finish();
        } catch (Exception e) {
        }
        try {
            MainActivity.activity.finish();
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(this, ConfigLoaderActivity.class);
            // The loader is started before this activity finishes, so the task is never left
            // without a screen.
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Builds (name, locale) pairs in configuration order; with no configured locales it returns an
     * empty list and the grid stays empty.
     */
    private List<Pair<String, String>> getLanguages() {
        List<Pair<String, String>> langaguageList = new ArrayList<>();
        for (int i = 0; i < configurationManager.getLanguageLocales().size(); i++) {
            // Appending to a StringBuilder turns a null name or locale into the text "null" rather
            // than a null pair element.
            Pair<String, String> pair = new Pair<>(new StringBuilder("").append(configurationManager.getLanguageLocales().get(i).getName()).toString(), new StringBuilder("").append(configurationManager.getLanguageLocales().get(i).getLocale()).toString());
            langaguageList.add(pair);
        }
        return langaguageList;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is replaced by the one returned by f_2.a before the activity uses it.
        super.attachBaseContext(f_2.a(newBase));
    }
}
