/*
 * Stand-in for JsonViewer's JsonRecyclerView (com.yuyh.json:jsonviewer is not served): shows a JSON text
 * indented, one line per row. bindJson throws IllegalArgumentException on text that is not a JSON object or array.
 */
package com.yuyh.jsonviewer.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonRecyclerView extends RecyclerView {
    private final List<String> lines = new ArrayList<>();
    private float textSizeSp = 12f;
    private boolean scaleEnable;

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                row.setText(lines.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
    }

    public void bindJson(String json) {
        String text;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            } else {
                throw new IllegalArgumentException("jsonStr is not a JSON object or array");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        lines.clear();
        lines.addAll(Arrays.asList(text.split("\n")));
        getAdapter().notifyDataSetChanged();
    }

    public void setTextSize(float sp) {
        textSizeSp = sp;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The flag is only stored and never read, so rows can't be pinch-zoomed here, unlike
     * JsonViewer, where enabling scaling lets a two-finger gesture resize the text.
     */
    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }

    /** The shown rows. */
    public List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
