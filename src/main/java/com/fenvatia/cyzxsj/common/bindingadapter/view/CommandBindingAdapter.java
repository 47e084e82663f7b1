package com.fenvatia.cyzxsj.common.bindingadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binding adapters that hand a view's user actions to a view model's command.
 */
public final class CommandBindingAdapter {

    private CommandBindingAdapter() {
    }

    /**
     * A click on the view runs the command; a null command leaves the view with no click action.
     */
    @BindingAdapter("clickCommand")
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        view.setOnClickListener(clickCommand == null ? null : v -> clickCommand.execute());
    }
}
