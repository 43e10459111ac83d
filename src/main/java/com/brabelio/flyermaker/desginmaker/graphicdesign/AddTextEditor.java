/*
 * Screen where the user types text on an in-app keyboard that switches between an English and an
 * Urdu layout, and confirms it as a text sticker. onCreate inflates the layout, then setupViews
 * wires the field, the CustomKeyboardController and the close and check buttons. The activity is
 * handed to the controller and also implements Callback; onEnabledChanged acts as the layout
 * toggle, keeping inEnglish in step with the layout shown. A non-empty string goes to
 * PostCreatorActivity.addTextSticker before the screen finishes.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Callback;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.CustomKeyboardController;

public class AddTextEditor extends Activity implements Callback, View.OnClickListener {
    private EditText textField;
    /**
     * Records which layout is showing, so it must change together with every applyLayout call or
     * the toggle picks the wrong layout next time.
     */
    private boolean inEnglish;
    private CustomKeyboardController keyboard;
    private ImageView close;
    private ImageView check;

    private void setupViews() {
        this.textField = this.findViewById(R.id.search_main);
        this.keyboard = new CustomKeyboardController(this, this, R.id.keyboardview, R.xml.urdu_view);
        // The English layout replaces the Urdu one given to the constructor, so the screen opens
        // in English.
        this.keyboard.applyLayout(R.xml.english_view);
        // Binds the keyboard to the same view id already held in textField.
        this.keyboard.bindEditText(R.id.search_main);
        this.inEnglish = true;
        this.textField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.close = this.findViewById(R.id.close);
        this.check = this.findViewById(R.id.check);
        this.close.setOnClickListener(this);
        this.check.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // Starts true after setupViews, so the first call switches to Urdu and the second switches
        // back to English.
        if(this.inEnglish) {
            this.keyboard.applyLayout(R.xml.urdu_view);
            this.inEnglish = false;
        } else {
            this.keyboard.applyLayout(R.xml.english_view);
            this.inEnglish = true;
        }

    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // There is no break here, so after a sticker is added control falls into the close
            // case and the screen finishes; an empty string skips the sticker but still finishes.
            case R.id.check:
                String text = this.textField.getText().toString();
                if(!text.equals("")) {
                    PostCreatorActivity.addTextSticker(text);
                }
            case R.id.close:
                this.finish();
            // Other views do nothing.
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_addtexteditor);
        this.setupViews();
    }
}
