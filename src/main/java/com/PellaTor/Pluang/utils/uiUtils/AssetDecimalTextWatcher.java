/*
 * Reformats an AppCompatEditText's numeric text on every edit as a cash-register style field. All
 * typed digits are kept, the last activeDecimals digits become the fraction, and group separators
 * are added to the integer part. configure picks the separator pair from LanguageHelper.useEnglish
 * and runs in every constructor, before any edit. onTextChanged detaches this watcher, rewrites
 * the text and reattaches it, so its own setText calls don't re-enter it. afterTextChanged then
 * passes the Editable and the formatted string to the two LiveData fields and the after listener;
 * it reads formatted, which onTextChanged or resetText assigns.
 */
package com.pellator.Pluang.utils.uiUtils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import com.pellator.Pluang.utils.CommonHelpers;

import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.helpers.LanguageHelper;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

public class AssetDecimalTextWatcher implements TextWatcher {
    /**
     * Text shown after the number; it is stripped before parsing and re-added after formatting,
     * with the cursor kept before it.
     */
    public String suffix;
    public AppCompatEditText editText;
    /**
     * Last formatted number, without the suffix.
     */
    public StringBuilder formatted;
    public int decimalPlaces = 0;
    /**
     * Decimals used in the current pass: 0 when the parsed value is zero, decimalPlaces otherwise.
     */
    public int activeDecimals = 0;

    public char groupSeparator;
    public char decimalSeparator;

    public final MutableLiveData<Editable> editableValue = new MutableLiveData<>();
    public final MutableLiveData<String> textValue = new MutableLiveData<>();
    /**
     * When true, a value that parses to zero clears the field instead of being shown.
     */
    public boolean emptyOnZero = false;
    /** Told the text and the decimals in use before and after each change (setOnValueChangedListeners). */
    private kotlin.jvm.functions.Function2<CharSequence, Integer, kotlin.Unit> beforeValueChanged;
    private kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> afterValueChanged;

    /**
     * @param editText      - The EditText widget to operate on
     * @param decimalPlaces - The number of decimal places to limit input
     */
    public AssetDecimalTextWatcher(AppCompatEditText editText, int decimalPlaces, Object attributeArray) {
        suffix = "";
        configure(editText, decimalPlaces);
        suffix = "";
    }

    /**
     * @param editText      - The AppCompatEditText widget to operate on
     * @param decimalPlaces - The number of decimal places to limit input
     */
    public AssetDecimalTextWatcher(AppCompatEditText editText, int decimalPlaces) {
        suffix = "";
        configure(editText, decimalPlaces);
    }

    public AssetDecimalTextWatcher(AppCompatEditText editText, int decimalPlaces, int emptyOnZero) {
        suffix = "";
        configure(editText, decimalPlaces);
        this.emptyOnZero = true;
    }

    public final void configure(AppCompatEditText editText, int decimalPlaces) {
        this.editText = editText;
        // Zero or a negative count leaves the current value, which is 0 for a new watcher.
        if (decimalPlaces > 0) {
            this.decimalPlaces = decimalPlaces;
        }

        if (LanguageHelper.useEnglish) {
            decimalSeparator = '.';
            groupSeparator = ',';
        } else {
            decimalSeparator = ',';
            groupSeparator = '.';
        }
    }

    public final AssetDecimalTextWatcher setOnValueChangedListeners(
            kotlin.jvm.functions.Function2<CharSequence, Integer, kotlin.Unit> before,
            kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> after) {
        beforeValueChanged = before;
        afterValueChanged = after;
        return this;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        // Gets the decimals of the previous formatting pass, since onTextChanged has not yet run
        // for this edit.
        if (beforeValueChanged != null) beforeValueChanged.invoke(sequence, activeDecimals);

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // LiveData.setValue must be called on the main thread, where TextWatcher callbacks run.
        editableValue.setValue(editable);
        textValue.setValue(formatted.toString());
        if (afterValueChanged != null) afterValueChanged.invoke(formatted.toString(), activeDecimals);
    }

    /**
     * Clears the field, reattaches this watcher (onTextChanged removes it before calling here) and
     * puts the cursor at 0.
     */
    public final void resetText() {
        formatted = new StringBuilder("");

        editText.setText(formatted);
        editText.addTextChangedListener(AssetDecimalTextWatcher.this);
        Selection.setSelection(editText.getText(), 0);
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Removed first so every setText below runs without re-entering this method; each exit
        // path adds it back.
        editText.removeTextChangedListener(this);

        if (sequence != null) {
            String text = sequence.toString().replace(suffix, "");
            editText.setText(text);

            // Zero with emptyOnZero set becomes null and takes the reset path, like a negative
            // value.
            Double number = (NumberFormatHelper.parseLocalizedDouble(String.valueOf(editText.getText())) == 0.0 && emptyOnZero) ? null : NumberFormatHelper.parseLocalizedDouble(String.valueOf(editText.getText()));

            if (number != null && number >= 0) {
                if (number == 0)
                    activeDecimals = 0;
                else
                    activeDecimals = decimalPlaces;
            } else {
                resetText();
                return;
            }

            try {
                // Text that begins with a separator or fails the pattern is rebuilt from its
                // digits; otherwise the suffix-free text set above is left as is.
                if (text.toString().startsWith(".") || text.startsWith(",")
                        || !text.matches("^(\\d{0,3}(\\.\\d{3})*|(\\d+))(\\,\\d\"{" + activeDecimals + "}\".)")) {
                    String userInput = "" + text.replaceAll("[^\\d]", "");

                    formatted = new StringBuilder(userInput);

                    // Trims leading zeros but keeps at least activeDecimals + 1 digits, then pads
                    // to that length: with 2 decimals, "0012" becomes "012" and "5" becomes "005",
                    // giving "0.12" and "0.05" in English mode.
                    while (formatted.length() > activeDecimals + 1 && formatted.charAt(0) == '0') {
                        formatted.deleteCharAt(0);
                    }
                    while (formatted.length() < activeDecimals + 1) {
                        formatted.insert(0, '0');
                    }

                    switch (activeDecimals) {
                        case 0:
                            break;
                        default:
                            formatted.insert(formatted.length() - activeDecimals, decimalSeparator);
                    }

                    // Without a decimal part there is no separator char, so group positions shift by one
                    int groupOffset = activeDecimals == 0 ? -1 : activeDecimals;
                    // The thresholds choose one to four separators: with 2 decimals, "12345.67"
                    // has length 8, above 6, so one separator gives "12,345.67".
                    if (formatted.length() > groupOffset + 13) {
                        insertGroupSeparators(formatted, 16, groupOffset);
                    } else if (formatted.length() > groupOffset + 10) {
                        insertGroupSeparators(formatted, 12, groupOffset);
                    } else if (formatted.length() > groupOffset + 7) {
                        insertGroupSeparators(formatted, 8, groupOffset);
                    } else if (formatted.length() > groupOffset + 4) {
                        insertGroupSeparators(formatted, 4, groupOffset);
                    }

                    if (suffix == null || suffix.isEmpty()) {
                        editText.setText(formatted.toString());
                    } else {
                        String fullText = formatted.toString() + suffix;
                        editText.setText(fullText);
                    }
                    // The cursor goes to the end of the number, before any suffix.
                    if (editText.getText() != null)
                        if (editText.getText().length() >= formatted.toString().length()) {
                            Selection.setSelection(editText.getText(), formatted.toString().length());
                        }

                }
                editText.addTextChangedListener(AssetDecimalTextWatcher.this);
            } catch (Exception e) {
                // The watcher is reattached even on failure so later edits are still formatted.
                CommonHelpers.logException(ErrorLogger.Companion, e);
                editText.addTextChangedListener(AssetDecimalTextWatcher.this);
            }
        } else {
            resetText();
        }
    }

    /**
     * Inserts signBoard / 4 separators, counting from the end; 4 * i covers three digits plus each
     * separator already inserted, and activeDecimal skips the fraction and its separator. With
     * activeDecimal -1, "1234" gets one at 4 - 3 = 1, giving "1,234".
     */
    public final void insertGroupSeparators(StringBuilder builder,int signBoard, int activeDecimal){
        for (int i = 1; i <= signBoard / 4; i++) {
            builder.insert( builder.length() - ((4 * i) + activeDecimal), groupSeparator);
        }
    }
}
