/*
 * Runs an on-screen keyboard drawn in a KeyboardView that edits whichever EditText holds window
 * focus, in place of the system input method. The constructor finds the view, loads a first
 * layout, installs the key listener and keeps the system keyboard hidden. bindEditText then ties
 * each field's focus, click and touch events to showKeyboard and hideKeyboard, so the constructor
 * must run first. Key presses reach onKey, which either edits the focused field's Editable at the
 * cursor or swaps the layout. Boolean mode fields, shared by onKey and applyLayout, decide which
 * XML layout each swap loads. The Callback hears of deletions, language switches and clicks.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

/**
 * Manages a custom keyboard for Urdu, English and Numeric
 * input. EditTexts may be associated with this keyboard by
 * registering them with the {@link #bindEditText(int)} method.
 */
public class CustomKeyboardController {

    /**
     * Used for system services, view lookup and building every Keyboard from XML; it is set only
     * in the constructor, which every other method relies on.
     */
    private Activity activity;
    private Callback callback;
    private KeyboardView keyboardView;
    /**
     * Whether the English layout is the capital one; SHIFT and MODE_CHANGE read it to choose which
     * English layout to restore.
     */
    private boolean upperCase = true;
    /**
     * While false, the next focus change on any bound EditText only sets it to true and neither
     * shows nor hides the keyboard; all bound fields share this one flag.
     */
    private boolean focusInitialized = false;
    /**
     * True while a numeric layout is shown; DONE and SHIFT clear it because each of them loads a
     * letter layout.
     */
    private boolean numericMode = false;
    /**
     * Chooses between numeric_view and numeric_view2 on each ALT press; no other path resets it.
     */
    private boolean numericAltMode = false;
    /**
     * Set by applyLayout for any non-Urdu layout and cleared by the first typed character, giving
     * a single drop from capitals to lower case.
     */
    private boolean autoSwitchPending = true;
    /**
     * Decides whether DONE flips the Urdu page or the English case, and which numeric layout
     * MODE_CHANGE loads.
     */
    private boolean urduMode = false;
    private boolean urduAltMode = false;

    /**
     * Only onKey does work; the other callbacks are required by the interface and left empty.
     */
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onRelease(int keyCode) {
        }

        @Override
        public void onPress(int keyCode) {
        }

        @Override
        public void onKey(int keyCode, int[] keyCodes) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // Assumes the focused view is an EditText; with nothing focused the key press is
            // ignored.
            View focusCurrent = activity.getWindow().getCurrentFocus();
            if (focusCurrent != null) {
                EditText edittext = (EditText) focusCurrent;
                Editable editable = edittext.getText();
                // Every edit and cursor move uses only the selection start, so with a range
                // selected a typed key inserts before it instead of replacing it.
                int start = edittext.getSelectionStart();
                // CANCEL hides this view but leaves the text and every mode flag as they were.
                if (keyCode == Keyboard.KEYCODE_CANCEL) {
                    hideKeyboard();
                }
                else if (keyCode == Keyboard.KEYCODE_DELETE) {
                    if (editable != null && start > 0) {
                        // Removes the character before the cursor, e.g. "abc" with the cursor at 2
                        // becomes "ac"; at position 0 nothing is removed.
                        editable.delete(start - 1, start);
                    }
                    // Reports the new length even when nothing was deleted.
                    callback.onProgress(editable.length());
                }
                else if (keyCode == KEYCODE_CLR) {
                    // Empties the whole field without calling onProgress.
                    if (editable != null) {
                        editable.clear();
                    }
                } else if (keyCode == KEYCODE_CHAR_LEFT) {
                    // Left and right moves stay within 0..length, so at either end the cursor does
                    // not move.
                    if (start > 0) {
                        edittext.setSelection(start - 1);
                    }
                } else if (keyCode == KEYCODE_CHAR_RIGHT) {
                    if (start < edittext.length()) {
                        edittext.setSelection(start + 1);
                    }
                } else if (keyCode == KEYCODE_CURSOR_START) {
                    edittext.setSelection(0);
                } else if (keyCode == KEYCODE_CURSOR_END) {
                    edittext.setSelection(edittext.length());
                } else if (keyCode == KEYCODE_NEXT) {
                    // Moves focus to the nearest focusable view to the right (PREV below uses the
                    // left); when none exists, focus stays here.
                    View view = edittext.focusSearch(View.FOCUS_RIGHT);
                    if (view != null) {
                        view.requestFocus();
                    }
                } else if (keyCode == KEYCODE_PREV) {
                    View view = edittext.focusSearch(View.FOCUS_LEFT);
                    if (view != null) {
                        view.requestFocus();
                    }
                } else if (keyCode == Keyboard.KEYCODE_DONE) {
                    // DONE flips between the two Urdu pages in Urdu mode and between lower and
                    // capital English otherwise, always ending on a letter layout.
                    if (urduMode) {
                        if (urduAltMode) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_view));
                            urduAltMode = false;
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_view2));
                            urduAltMode = true;
                        }
                    } else {
                        if (upperCase) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_view));
                            upperCase = false;
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_capital_view));
                            upperCase = true;
                        }
                    }
                    numericMode = false;
                } else if (keyCode == Keyboard.KEYCODE_SHIFT) {
                    // SHIFT switches language; returning to English restores the case held in
                    // upperCase, and the callback gets true for English, false for Urdu.
                    if (urduMode) {
                        if (upperCase) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_capital_view));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_view));
                        }
                        urduMode = false;
                        callback.onEnabledChanged(true);
                    } else {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_view));
                        urduMode = true;
                        callback.onEnabledChanged(false);
                    }
                    numericMode = false;
                } else if (keyCode == Keyboard.KEYCODE_MODE_CHANGE) {
                    // Leaving numeric restores the Urdu layout or the English one of matching
                    // case; entering picks the Urdu or the plain numeric layout.
                    if (numericMode) {
                        if (urduMode) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_view));
                        } else {
                            if (upperCase) {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_capital_view));
                            } else {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_view));
                            }
                        }
                        numericMode = false;
                    } else {
                        if (urduMode) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.numeric_view_urdu));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.numeric_view));
                        }
                        numericMode = true;
                    }
                } else if (keyCode == Keyboard.KEYCODE_ALT) {
                    // ALT always loads a plain numeric page, never the Urdu numeric one, whatever
                    // urduMode holds.
                    if (numericAltMode) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.numeric_view));
                        numericAltMode = false;
                    } else {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.numeric_view2));
                        numericAltMode = true;
                    }
                } else if (keyCode == KEYCODE_RETURN) {
                    // The line break goes in at the cursor.
                    if (editable != null) {
                        editable.insert(start, "\n");
                    }
                } else {
                    // Any other code is typed as a character; the char cast keeps only the low 16
                    // bits, so each key code must fit in one UTF-16 unit.
                    vibrator.vibrate(15L);
                    editable.insert(start, Character.toString((char) keyCode));
                    // After an English applyLayout, the first character typed on capitals, e.g.
                    // "H", switches to english_view so the following keys come from the lower-case
                    // layout.
                    if (autoSwitchPending && upperCase && !urduMode && !numericMode) {
                        autoSwitchPending = false;
                        upperCase = false;
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_view));
                    }
                }
            }
        }
    };

    /**
     * Construct a CustomKeyboardController that manages the keyboard inside view with the provided
     * layout for the given activity.
     */
    public CustomKeyboardController(Callback callback, Activity activity, int viewId, int layoutId) {
        this.callback = callback;
        this.upperCase = true;
        this.activity = activity;
        keyboardView = activity.findViewById(viewId);
        // Every layout change in this class builds a new Keyboard from its XML resource instead of
        // reusing one.
        keyboardView.setKeyboard(new Keyboard(this.activity, layoutId));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        // Keeps the system keyboard from opening when the window gains focus.
        this.activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Set the layout of the custom keyboard.
     *
     * @param layoutId The id of the layout
     */
    public void applyLayout(int layoutId) {
        // Only urdu_view counts as Urdu, keeping focusInitialized true and leaving upperCase,
        // numericMode and urduAltMode as they were; any other id, numeric ones included, resets to
        // capital English with the auto drop set and the next focus change ignored.
        if (R.xml.urdu_view == layoutId) {
            focusInitialized = true;
            urduMode = true;
        } else {
            focusInitialized = false;
            urduMode = false;
            autoSwitchPending = true;
            upperCase = true;
            numericMode = false;
        }
        keyboardView.setKeyboard(new Keyboard(activity, layoutId));
    }

    /**
     * Hide and disable the KeyboardView.
     */
    public void hideKeyboard() {
        // Hides only this view; the system input method is not touched here.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /**
     * Make the CustomKeyboardController handle the passed EditText
     */
    public void bindEditText(int resId) {

        EditText editText = activity.findViewById(resId);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The first focus change after construction or an English applyLayout is used up
                // here, so it neither shows nor hides the keyboard.
                if (!focusInitialized) {
                    focusInitialized = true;
                } else {
                    if (hasFocus) {
                        showKeyboard(v);
                    } else {
                        hideKeyboard();
                    }
                }

            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDismiss runs before showKeyboard on every click of the field.
                callback.onDismiss();
                showKeyboard(v);
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = ((EditText) v);
                int inType = edittext.getInputType(); // Backup the input type
                // With TYPE_NULL set, the view's own touch handling places the cursor without
                // opening the system keyboard; the saved type is restored at once, and returning
                // true stops the event going further.
                edittext.setInputType(InputType.TYPE_NULL);
                edittext.onTouchEvent(event);
                edittext.setInputType(inType); // Restore input type
                return true;
            }
        });
        // Adds the no-suggestions flag while keeping the field's other input type bits.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Make the CustomKeyboardController show its KeyboardView
     */
    public void showKeyboard(View v) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // A null view only shows this keyboard and skips hiding the system one.
        if (v != null) ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Custom key codes that must match the codes given to keys in the XML layouts, since onKey
     * compares each press against them.
     */
    private static final int KEYCODE_CLR = 55006;
    private static final int KEYCODE_CHAR_LEFT = 55002;
    private static final int KEYCODE_CHAR_RIGHT = 55003;
    private static final int KEYCODE_CURSOR_START = 55001;
    private static final int KEYCODE_CURSOR_END = 55004;
    private static final int KEYCODE_NEXT = 55000;
    private static final int KEYCODE_PREV = 55005;
    /**
     * Sits just past the library's own negative codes -1 to -6, so it cannot clash with SHIFT,
     * DELETE or the other built-in keys.
     */
    private static final int KEYCODE_RETURN = -7;
}
