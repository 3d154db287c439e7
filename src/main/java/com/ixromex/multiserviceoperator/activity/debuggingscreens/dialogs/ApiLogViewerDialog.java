/*
 * Bottom sheet showing one stored API call: its name, endpoint and posted parameters, plus the
 * response rendered as a JSON tree. The entry comes in through getInstance or the one-argument
 * constructor and lives only in mData. onCreateView inflates and binds the layout, fills the views
 * from mData, and falls back to plain text when the JSON view rejects the response. It then wires
 * the close button and the two share buttons. Both share buttons read mData when tapped, not when
 * the view is built.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public class ApiLogViewerDialog extends BaseBottomDialouge {

    /**
     * Set only by the constructor that takes an entry, while the no-argument constructor leaves it
     * null, which onCreateView treats as a reason to dismiss.
     */
    private ApiLogTable mData;
    @BindView(R.id.header)
    public TextView header;
    @BindView(R.id.share_with_response_btn)
    public TextView shareWithResponseBtn;
    @BindView(R.id.share_btn)
    public TextView shareBtn;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    @BindView(R.id.url)
    public TextView url;
    @BindView(R.id.posting_param)
    public TextView postingParam;
    @BindView(R.id.rv_json)
    public JsonRecyclerView rvJson;
    @BindView(R.id.error_text)
    public TextView errorText;

    /**
     * Needed by the framework for re-creation, and an instance made this way has no entry.
     */
    public ApiLogViewerDialog() {
    }

    public ApiLogViewerDialog(ApiLogTable mData) {
        this.mData = mData;
    }

    public static ApiLogViewerDialog getInstance(ApiLogTable mData) {
        return new ApiLogViewerDialog(mData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.api_log_dialog, container , false);
        ButterKnife.bind(this , root);
        // Re-created by the framework without its log entry.
        if (mData == null) {
            dismiss();
            return root;
        }
        header.setText(new StringBuilder("")
                .append(mData.getApiname())
                .toString());

        url.setText(new StringBuilder("Endpoint: ")
                .append(mData.getUrl())
                .toString());

        postingParam.setText(new StringBuilder("")
                .append(mData.getPostingparams())
                .toString());

        shareWithResponseBtn.setBackgroundDrawable(StatusUtil.getRoundCornerBackground("ffffff"));

        shareBtn.setBackgroundDrawable(StatusUtil.getRoundCornerBackground("ffffff"));

        // If rvJson.bindJson throws for this response, the raw response text goes into errorText and
        // rvJson is hidden.
        try {
            // Text size and scaling are set only after a successful bind; when bindJson throws,
            // both calls are skipped.
            rvJson.bindJson(mData.getResponse());
            rvJson.setTextSize(16);
            rvJson.setScaleEnable(true);
        } catch (Exception e) {
            errorText.setVisibility(View.VISIBLE);
            rvJson.setVisibility(View.GONE);
            errorText.setText(new StringBuilder("")
                    .append(mData.getResponse())
                    .toString());
        }


        closeBtn.setOnClickListener(v -> dismiss());

        // Shares only the request, e.g. "API: <url>" followed by a line "BODY: <params>", as plain
        // text through the system chooser with no title.
        shareBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("API: ")
                    .append(mData.getUrl())
                    .append("\nBODY: ")
                    .append(mData.getPostingparams())
                    .toString());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,null));
        });

        // Same as the share button, but with a third line "RESPONSE: " followed by the full stored
        // response, so the shared text can be large.
        shareWithResponseBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("API: ")
                    .append(mData.getUrl())
                    .append("\nBODY: ")
                    .append(mData.getPostingparams())
                    .append("\nRESPONSE: ")
                    .append(mData.getResponse())
                    .toString());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,null));
        });


        return root;
    }
}
