package ru.lanlezo.deeplove;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadActivity_ViewBinding implements Unbinder {
    private LoadActivity activity;

    public LoadActivity_ViewBinding(LoadActivity activity, View view) {
        this.activity = activity;
        activity.pbHorizontal = Utils.findRequiredViewAsType(view, R.id.pb_horizontal, "field 'pbHorizontal'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.pbHorizontal = null;
        }
    }
}
