/*
 * Wraps an AppCompat AlertDialog around one inflated layout that holds a message line, a body
 * container, an image-button negative action and a text positive action. Callers chain setters to
 * record a custom body view, button callbacks and cancel or dismiss callbacks, then call show.
 * show reveals only the parts that have something set and builds a fresh dialog around the shared
 * root view. Each click or cancel dismisses the current dialog before handing control to the
 * matching callback. reset clears the callbacks and hides every part again, so one instance can be
 * reconfigured and shown many times.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class BaseDialog {
    protected Context context;
    protected AppCompatDialog dialog;
    protected View rootView;

    protected TextView messageText;
    protected ImageButton negativeButton;
    protected Button positiveButton;
    protected FrameLayout bodyContainer;

    /**
     * Each callback is kept until reset; show checks them for null to decide which parts to reveal
     * and which listeners to attach.
     */
    private ActionCallback negativeCallback;
    private ActionCallback positiveCallback;
    private CancelCallback cancelCallback;
    private DismissCallback dismissCallback;

    private String message;
    private View customView;

    /**
     * Button labels survive reset, and only the callbacks decide whether a button is shown, so a
     * label set with a null callback stays hidden.
     */
    private String positiveText;
    private String negativeText;

    public BaseDialog(Context context) {
        this.context = context;
        // One rootView is built here and reused for every show call.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_base, null);
        negativeButton = (ImageButton) rootView.findViewById(R.id.dialog_negative);
        bodyContainer = (FrameLayout) rootView.findViewById(R.id.dialog_body);
        messageText = (TextView) rootView.findViewById(R.id.dialog_message);
        positiveButton = (Button) rootView.findViewById(R.id.dialog_positive);

        // Every part starts hidden, so show reveals only what was configured.
        reset();
    }

    public BaseDialog setPositiveButton(int stringId, ActionCallback listener) {
        return setPositiveButton(context.getString(stringId), listener);
    }

    /**
     * The view is only stored here; show attaches it to the body container.
     */
    public BaseDialog setCustomView(View container) {
        customView = container;
        return this;
    }

    /**
     * A null listener leaves the positive button hidden on the next show, whatever the text.
     */
    public BaseDialog setPositiveButton(String text, ActionCallback listener) {
        this.positiveText = text;
        positiveCallback = listener;
        return this;
    }

    /**
     * A non-null cancel callback also makes the dialog cancelable; without one, show builds it
     * non-cancelable.
     */
    public BaseDialog setOnCancelCallback(CancelCallback callback) {
        cancelCallback = callback;
        return this;
    }

    /**
     * Uses the dialog_no string resource as the label.
     */
    public BaseDialog setNegativeButton(ActionCallback listener) {
        return setNegativeButton(context.getString(R.string.dialog_no), listener);
    }

    public BaseDialog setOnDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    /**
     * Clears the callbacks, message and custom view, and empties and hides every part; a dialog
     * already on screen is left as it is, and the button labels are kept.
     */
    public void reset() {
        message = null;
        customView = null;
        positiveCallback = null;
        negativeCallback = null;
        cancelCallback = null;
        dismissCallback = null;

        // removeAllViews detaches any earlier custom view so it can later be added to another
        // parent.
        bodyContainer.removeAllViews();
        bodyContainer.setVisibility(View.GONE);

        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);

        messageText.setVisibility(View.GONE);
    }

    public BaseDialog setNegativeButton(int stringId, ActionCallback listener) {
        return setNegativeButton(context.getString(stringId), listener);
    }

    public BaseDialog setNegativeButton(String text, ActionCallback listener) {
        this.negativeText = text;
        negativeCallback = listener;
        return this;
    }

    /**
     * Hiding is left to reset: show only turns parts visible, so anything revealed by an earlier
     * show stays visible until reset is called.
     */
    public void show() {
        Logger2.log("dialog show");
        // Any dialog this object is still showing is closed first, so at most one from this object
        // is on screen.
        dismiss();

        // Theme id 0 lets the builder take the default alert dialog theme from the context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
        if (message != null) {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }
        if (customView != null) {
            // Removing before adding keeps a repeated show from adding the same view to the
            // container twice, which would throw because a view can have only one parent.
            bodyContainer.removeView(customView);
            bodyContainer.addView(customView);
            bodyContainer.setVisibility(View.VISIBLE);
        }
        if (positiveCallback != null) {
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new PositiveClickListener());
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (negativeCallback != null) {
            negativeButton.setOnClickListener(new NegativeClickListener());
            negativeButton.setVisibility(View.VISIBLE);
        }
        if (cancelCallback != null) {
            builder.setOnCancelListener(new DialogCancelListener());
            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }
        if (dismissCallback != null) {
            builder.setOnDismissListener(new DialogDismissListener());
        }

        // The root view is taken out of the previous dialog's content first, since a view with a
        // parent cannot be placed in the new dialog.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        builder.setView(rootView);

        // A new dialog object is created on every show; the field keeps the latest one for
        // dismiss.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; the reference is dropped only
     * after an actual dismiss.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            Logger2.log("dialog dissmiss");
        }
    }

    public interface ActionCallback {
        void onClick();
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Reads the positive callback at click time, after closing the dialog.
     */
    class PositiveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Dismissing first lets the callback call show again.
            dismiss();

            positiveCallback.onClick();
        }
    }

    class NegativeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();


            negativeCallback.onClick();
        }
    }

    /**
     * Runs when the user cancels; dismiss here drops the stored dialog reference before the caller
     * is told.
     */
    class DialogCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            dismiss();

            cancelCallback.onCancel();
        }
    }

    /**
     * Attached only when a dismiss callback was set at show time, and runs for every way the
     * dialog closes, including button clicks and cancel.
     */
    class DialogDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            dismissCallback.onDismiss();
        }
    }
}
