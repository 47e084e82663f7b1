// Replacement of the MVVM Light library (not served): the command members this app uses.
package com.kelin.mvvmlight.command;

import rx.functions.Action0;

/** A command a view runs on a user action (T: the value type of the command; the app's commands take none). */
public class ReplyCommand<T> {

    private final Action0 execute;

    public ReplyCommand(Action0 execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
