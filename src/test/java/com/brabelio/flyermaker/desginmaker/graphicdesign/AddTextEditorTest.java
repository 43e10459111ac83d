/*
 * Drives AddTextEditor's on-screen keyboard by tapping key centres. It then checks the text field,
 * the keyboard page shown (read from the first key's label) and what the check and close buttons
 * do. The sticker cases first open PostCreatorActivity through PostCreatorTest, so after the
 * looper runs, the accepted text can be found there as a TextSticker.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextEditorTest {
    private AddTextEditor textEditor;
    private KeyboardView keyboardView;
    private EditText field;

    private void open() {
        textEditor = Robolectric.buildActivity(AddTextEditor.class).setup().visible().get();
        keyboardView = textEditor.findViewById(R.id.keyboardview);
        field = textEditor.findViewById(R.id.search_main);
        PostCreatorTest.idle();
    }

    /** Touches the key with this code on the keyboard that is showing. */
    private void press(int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key x and y are relative to the keyboard's content area, so the padding is
                // added; aiming at the centre keeps the tap inside the key.
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                PostCreatorTest.tap(keyboardView, x, y);
                return;
            }
        }
        // The first label shows which page was up when the key could not be found.
        throw new AssertionError("no key " + code + " on " + firstLabel());
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            // Each char widens to its code, so typing works only for keys whose first code is that
            // character.
            press(c);
        }
    }

    private String firstLabel() {
        return keyboardView.getKeyboard().getKeys().get(0).label.toString();
    }

    @Test
    public void typedWordBecomesATextStickerInTheEditor() throws Exception {
        PostCreatorActivity editor = PostCreatorTest.openEditor();
        open();
        type("sale");
        assertEquals("sale", field.getText().toString());
        textEditor.findViewById(R.id.check).performClick();
        // Check closes the text editor; the sticker shows up in the editor only after the looper
        // is idled.
        assertTrue(textEditor.isFinishing());
        PostCreatorTest.idle();
        StickerView stickers = editor.findViewById(R.id.sticker_image);
        assertEquals("sale", ((TextSticker) stickers.getStickers().get(0)).getText());
    }

    @Test
    public void emptyCheckAddsNothingAndCloseCloses() throws Exception {
        PostCreatorActivity editor = PostCreatorTest.openEditor();
        open();
        // With an empty field, check still closes the screen but adds no sticker.
        textEditor.findViewById(R.id.check).performClick();
        assertTrue(textEditor.isFinishing());
        PostCreatorTest.idle();
        assertTrue(((StickerView) editor.findViewById(R.id.sticker_image)).getStickers().isEmpty());
        open();
        textEditor.findViewById(R.id.close).performClick();
        assertTrue(textEditor.isFinishing());
    }

    @Test
    public void editingKeysWorkAtTheCursor() {
        open();
        // Delete on an empty field leaves it empty; -7 inserts a newline, and the next delete
        // removes it again.
        press(Keyboard.KEYCODE_DELETE);
        assertEquals("", field.getText().toString());
        press(-7);
        assertEquals("\n", field.getText().toString());
        press(Keyboard.KEYCODE_DELETE);
        type("abd");
        // After abd, 55002 makes c land between b and d, so the cursor ends one place back from
        // the end.
        press(55002);
        type("c");
        assertEquals("abcd", field.getText().toString());
        // The asserted texts trace the other codes. After 55001 a delete removes nothing, and
        // after 55003 the delete takes the a. A second 55003 puts the newline after b, 55004 then
        // -7 adds a newline at the end, and 55006 empties the field.
        press(55001);
        press(Keyboard.KEYCODE_DELETE);
        assertEquals("abcd", field.getText().toString());
        press(55003);
        press(Keyboard.KEYCODE_DELETE);
        assertEquals("bcd", field.getText().toString());
        press(55003);
        press(-7);
        assertEquals("b\ncd", field.getText().toString());
        press(55004);
        press(-7);
        assertEquals("b\ncd\n", field.getText().toString());
        press(55006);
        assertEquals("", field.getText().toString());
        // KEYCODE_CANCEL hides the keyboard view.
        press(Keyboard.KEYCODE_CANCEL);
        assertEquals(View.GONE, keyboardView.getVisibility());
    }

    @Test
    public void capitalDropsToLowerCaseOnlyOnce() {
        open();
        // The starting case is not fixed here, so DONE is pressed up to twice until the capital
        // page shows.
        for (int i = 0; i < 2 && !firstLabel().equals("Q"); i++) {
            press(Keyboard.KEYCODE_DONE);
        }
        assertEquals("Q", firstLabel());
        // One capital typed from the Q page drops back to the lower-case page.
        type("H");
        assertEquals("q", firstLabel());
        press(Keyboard.KEYCODE_DONE);
        // After the next DONE, the capital page stays up after typing, giving HI.
        assertEquals("Q", firstLabel());
        type("I");
        assertEquals("Q", firstLabel());
        assertEquals("HI", field.getText().toString());
    }

    @Test
    public void shiftSwitchesLanguageAndModeKeysSwitchPages() {
        open();
        // SHIFT swaps to the page whose first key is ط. Typing ب there works like any letter, and
        // DONE then shows the ظ page.
        press(Keyboard.KEYCODE_SHIFT);
        assertEquals("ط", firstLabel());
        type("ب");
        assertEquals("ب", field.getText().toString());
        press(Keyboard.KEYCODE_DONE);
        assertEquals("ظ", firstLabel());
        // MODE_CHANGE toggles between a letters page and its digits page: ۱ for this language and
        // 1 for the Latin one.
        press(Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals("۱", firstLabel());
        press(Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals("ط", firstLabel());
        press(Keyboard.KEYCODE_SHIFT);
        assertEquals("q", firstLabel());
        press(Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals("1", firstLabel());
        // ALT toggles the Latin digits page with the page starting at [.
        press(Keyboard.KEYCODE_ALT);
        assertEquals("[", firstLabel());
        press(Keyboard.KEYCODE_ALT);
        assertEquals("1", firstLabel());
        press(Keyboard.KEYCODE_MODE_CHANGE);
        // Only the letter is compared, since the steps above do not fix the case of the page
        // returned to.
        assertEquals("q", firstLabel().toLowerCase());
    }
}
