// Stand-in for the maker's marketing library (com.lw.internalmarkiting), which no registry serves:
// the activity base class. It sets getLayoutId() as the content, fills context and activity, then
// hands on to onCreateContent.
package com.lw.internalmarkiting.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        activity = this;
        onCreateContent(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateContent(Bundle savedInstanceState);
}
