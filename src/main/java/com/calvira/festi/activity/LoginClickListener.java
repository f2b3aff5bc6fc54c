package com.calvira.festi.activity;

import android.view.View;
import android.widget.EditText;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        EditText idField = LoginActivity.getIdField(activity);
        EditText passwordField = LoginActivity.getPasswordField(activity);
        String id = idField.getText().toString();
        String password = passwordField.getText().toString();
        if (id.isEmpty()) {
            idField.setError("Enter your id");
        } else if (password.isEmpty()) {
            passwordField.setError("Enter your password");
        } else {
            LoginActivity.performLogin(activity, id, password);
        }
    }
}
