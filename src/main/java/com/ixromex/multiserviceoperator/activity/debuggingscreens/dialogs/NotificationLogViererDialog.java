/*
 * Bottom sheet showing one stored notification, with its title as the header and its body as a
 * JSON tree, plus buttons to share the pair as text and to close. The entry arrives through
 * getInstance or the one-argument constructor and is kept only in mData. onCreateView reads mData
 * after inflating and binding notification_log_dialog.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.NotificationLogTable;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public class NotificationLogViererDialog extends BaseBottomDialouge {

    @BindView(R.id.header)
    public TextView header;
    @BindView(R.id.share_btn)
    public ImageView shareBtn;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    @BindView(R.id.rv_json)
    public JsonRecyclerView rvJson;
    private NotificationLogTable mData;

    public NotificationLogViererDialog() {
    }

    public NotificationLogViererDialog(NotificationLogTable mData) {
        this.mData = mData;
    }

    public static NotificationLogViererDialog getInstance(NotificationLogTable mData) {
        return new NotificationLogViererDialog(mData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notification_log_dialog, container , false);
        ButterKnife.bind(this , root);
        // Re-created by the framework without its log entry.
        if (mData == null) {
            dismiss();
            return root;
        }
        header.setText(new StringBuilder("")
                .append(mData.getTitle())
                .toString());
        try {
            // Concatenating with an empty string turns any body into a String, so a null body is
            // passed as the text "null" rather than as a null reference.
            rvJson.bindJson(mData.getBody() + "");
        } catch (Exception e) {
            // Unlike the API log dialog, there is no text fallback here: when the bind fails the
            // tree stays empty, and a short toast is the only feedback.
            Toast.makeText(getActivity(), "Found no data for notification",Toast.LENGTH_SHORT).show();
        }
        // The shared text reads "Title: <title>" followed by a line "BODY: <body>", built from
        // mData at tap time.
        shareBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Title: ")
                    .append(mData.getTitle())
                    .append("\nBODY: ")
                    .append(mData.getBody())
                    .toString());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,null));
        });
        closeBtn.setOnClickListener(v -> dismiss());
        return root;
    }
}
