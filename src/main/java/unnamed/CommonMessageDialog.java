/*
 * Shows a bottom-anchored, non-cancelable message dialog with a title, a message, and cancel and
 * confirm buttons. The constructor only stores the texts, the type and the listener. onCreate
 * inflates the layout into binding, sizes and places the window, and wires the buttons. Confirm
 * reports the stored type to the listener and then dismisses, while cancel only dismisses.
 * updateTitle and updateMessage can change the text later, but only after onCreate has set
 * binding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.util.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class CommonMessageDialog extends Dialog {
    /**
     * Null until onCreate inflates the layout; each access checks it and throws an
     * uninitialized-property error while it is still unset.
     */
    public DialogMessageBinding binding;
    /**
     * Passed back to the listener on confirm, and also decides whether the cancel button is shown.
     */
    public AppConfig.COMMON_DIALOG_TYPE dialogType;
    public CommonDialogListener listener;
    public String message;
    public String title;

    /**
     * Every argument must be non-null; a null one makes the Kotlin parameter check throw.
     */
    public CommonMessageDialog(Context context, String title, String message, AppConfig.COMMON_DIALOG_TYPE type, CommonDialogListener listener) {
        super(context, StyleIds.slideDialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.title = title;
        this.message = message;
        this.dialogType = type;
        this.listener = listener;
    }

    /**
     * Cancel handler: closes the dialog without notifying the listener.
     */
    public static final void onCloseClicked(CommonMessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * The listener receives the type before dismiss runs, so it reacts while the dialog is still
     * showing.
     */
    public static final void onConfirmClicked(CommonMessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.listener.onConfirm(dialog.dialogType);
        dialog.dismiss();
    }

    /**
     * Replaces the message text; call this only after onCreate, because binding is unset before
     * then and the access throws.
     */
    public final void updateMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        DialogMessageBinding current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        current.messageText.setText(msg);
    }

    /**
     * Replaces the title text despite the parameter name, under the same onCreate precondition as
     * updateMessage.
     */
    public final void updateTitle(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        DialogMessageBinding current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        current.titleText.setText(msg);
    }

    @Override  // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMessageBinding inflated = DialogMessageBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        DialogMessageBinding lastBinding = null;
        if(inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        this.setContentView(inflated.getRoot());
        // Back presses and outside touches do not close it, so the user closes it through the
        // buttons.
        this.setCancelable(false);
        Window window0 = this.getWindow();
        Intrinsics.checkNotNull(window0);
        // -2 is WRAP_CONTENT, so the window is only as tall as its content, and gravity 80 is
        // Gravity.BOTTOM, which docks it to the lower edge.
        window0.getAttributes().height = -2;
        Window window1 = this.getWindow();
        Intrinsics.checkNotNull(window1);
        window1.getAttributes().gravity = 80;
        Window window2 = this.getWindow();
        Intrinsics.checkNotNull(window2);
        window2.getAttributes().windowAnimations = StyleIds.slideDialogAnimation;
        DialogMessageBinding binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        // For STYLE_ROOT_WARNING the cancel button is INVISIBLE (4), so it keeps its space but
        // leaves confirm as the only button; every other type shows it (0, VISIBLE).
        binding1.cancelButton.setVisibility((this.dialogType == AppConfig.COMMON_DIALOG_TYPE.STYLE_ROOT_WARNING ? 4 : 0));
        DialogMessageBinding binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.titleText.setText(this.title);
        DialogMessageBinding binding3 = this.binding;
        if(binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.messageText.setText(this.message);
        DialogMessageBinding binding4 = this.binding;
        if(binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.confirmButton.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.message_dialog_button_color));
        DialogMessageBinding binding5 = this.binding;
        if(binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.cancelButton.setOnClickListener(view -> onCloseClicked(this, view));
        DialogMessageBinding binding6 = this.binding;
        if(binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            lastBinding = binding6;
        }
        lastBinding.confirmButton.setOnClickListener(view -> onConfirmClicked(this, view));
    }
}
