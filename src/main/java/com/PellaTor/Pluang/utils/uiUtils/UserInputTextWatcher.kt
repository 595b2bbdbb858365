/*
 * Reformats a numeric EditText on every edit. Each change is checked to hold only digits, group
 * separators and one decimal separator, with at most decimalDigits fraction digits. Accepted text
 * is stripped to digits and the decimal separator, regrouped in threes, and written back with the
 * cursor at the end. Rejected text is overwritten by the previous buffer. Separators follow
 * LanguageHelper.useEnglish, an optional precision swaps the fraction limit by amount, and
 * LiveData fields publish each result.
 */
package com.pellator.Pluang.utils.uiUtils

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision

class UserInputTextWatcher @JvmOverloads constructor(
    unitEt: AppCompatEditText,
    decimalDigits: Int,
    val onSeparatorRejected: (() -> Unit)? = null,
    val onTrimmed: (() -> Unit)? = null,
    val allowEmpty: Boolean = false
) : TextWatcher {
    private val decimalSeparator: Char
    private val groupSeparator: Char
    private val editText: AppCompatEditText
    /**
     * Zero by default, which allows no fraction digits; a typed separator is then removed and
     * onSeparatorRejected fires.
     */
    var decimalDigits = 0
    /**
     * When set, overrides decimalDigits on each change: from limit upward it allows lowerBound
     * fraction digits, and below limit it allows upperBound.
     */
    var precision: InputPricePrecision? = null
    val textLiveData: MutableLiveData<Editable> = MutableLiveData<Editable>()
    val valueLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /** Whether the field holds a value after each change. */
    val isValidForUploadLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** The field's text after each change. */
    val amountAfterTextChanged: MutableLiveData<String> = MutableLiveData<String>()
    private var buffer = StringBuilder("")
    /**
     * Thresholds count characters from the end of b, where r covers the fraction digits plus the
     * decimal separator. Example: "1234567" has length 7, which is more than 6, so two separators
     * go in, giving "1,234,567".
     */
    private fun applyGrouping(scale: Int, b: StringBuilder) {
        // Without a decimal part, the first group starts three digits from the end
        val r = if (scale == 0) -1 else scale
        if (b.length > 16 + r) {
            insertSeparators(b, 20, r)
        } else if (b.length > 13 + r) {
            insertSeparators(b, 16, r)
        } else if (b.length > 10 + r) {
            insertSeparators(b, 12, r)
        } else if (b.length > 7 + r) {
            insertSeparators(b, 8, r)
        } else if (b.length > 4 + r) {
            insertSeparators(b, 4, r)
        }
    }

    /**
     * Inserts from the right, and each step moves four places: three digits plus the separator
     * just added. At most five separators are inserted. Example: "1234.5" with scale 1 gets one
     * separator at index 1, giving "1,234.5".
     */
    private fun insertSeparators(b: StringBuilder, digits: Int, scale: Int) {
        for (i in 1..digits / 4) {
            b.insert(b.length - (i * 4 + scale), groupSeparator)
        }
    }

    override fun afterTextChanged(s: Editable) {
        textLiveData.value = s
        valueLiveData.value = buffer.toString()
        isValidForUploadLiveData.value = s.isNotEmpty()
        amountAfterTextChanged.value = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(rawInput: CharSequence, start: Int, before: Int, count: Int) {
        var value = rawInput
        // The watcher detaches itself so that its own setText below does not re-enter
        // onTextChanged; every branch re-adds it.
        editText.removeTextChangedListener(this)
        var current = NumberFormatHelper.parseLocalizedDouble(editText.text.toString())

        if(precision != null) {
            val precisionLimit = precision?.limit ?: 1

            if(current >= precisionLimit) {
                decimalDigits = precision?.lowerBound ?: 2
                val precisionBoundary = precision?.upperBound
                // Matches input ending in the decimal separator followed by exactly upperBound
                // digits. Example: with upperBound 4 and lowerBound 2, "1,500.1234" loses its last
                // two characters and becomes "1,500.12".
                val regex = Regex("(([\\d${Regex.escape(groupSeparator.toString())}])?)+${Regex.escape(decimalSeparator.toString())}\\d{$precisionBoundary}$")
                if(regex.matches(rawInput.toString())) {
                    current = NumberFormatHelper.roundToTwoDecimals(NumberFormatHelper.parseLocalizedDouble(editText.text.toString()), 0)
                    value = rawInput.toString().dropLast(precision?.lowerBound ?: 2)
                    onTrimmed?.invoke()
                }
            } else {
                decimalDigits = precision?.upperBound ?: 4
            }
        }

        // regex allows only digits, group separators and at most one decimal separator; regex2
        // also caps the fraction at decimalDigits digits.
        val regex = Regex("^[\\d" + Regex.escape(groupSeparator.toString()) + "]*" + Regex.escape(decimalSeparator.toString()) + "?\\d*$")
        val regex2 = Regex("(([\\d" + Regex.escape(groupSeparator.toString()) + "])?)+(" + Regex.escape(decimalSeparator.toString()) + "\\d{0,$decimalDigits})?$")

        if (current >= 0) {
            try {
                // Input that fails either check skips this block, so setText below writes back the
                // previous buffer and the keystroke is undone.
                if (regex.matches(value.toString()) && (regex2.matches(value.toString()) || value.toString().isEmpty())) {
                    val digitsOnly = value.toString().replace("[^\\d$decimalSeparator]".toRegex(), "")
                    val digitsText = "" + digitsOnly
                    buffer = StringBuilder("")
                    if (allowEmpty) {
                        buffer.append(if (digitsText != "") digitsText else "")
                    } else {
                        // An emptied field becomes "0" unless allowEmpty is set, which keeps it
                        // blank.
                        buffer.append(if (digitsText != "") digitsText else "0")
                    }

                    // Drops one leading zero unless a separator follows it, so typing 5 into "0"
                    // gives "5", while "0.5" stays as it is.
                    if (buffer.length > 1 && buffer.first() == '0' && buffer[1] != decimalSeparator) {
                        buffer.deleteCharAt(0)
                    }
                    if(buffer.isNotEmpty()) {
                        if (buffer[buffer.lastIndex] == decimalSeparator && decimalDigits == 0) {
                            onSeparatorRejected?.invoke()
                            buffer.deleteCharAt(buffer.lastIndex)
                        }
                    }

                    if (buffer.contains(decimalSeparator)) {
                        val scale = buffer.length - buffer.lastIndexOf(decimalSeparator.toString()) - 1
                        // A trailing separator has no fraction digits yet, so a placeholder 0 is
                        // appended for grouping and then removed; "1234." becomes "1,234.".
                        if (scale == 0) {
                            buffer.append('0')
                            applyGrouping(1, buffer)
                            buffer.deleteCharAt(buffer.lastIndex)
                        } else {
                            applyGrouping(scale, buffer)
                        }
                    } else {
                        applyGrouping(0, buffer)
                    }
                }
                editText.setText(buffer.toString())
                Selection.setSelection(editText.text, buffer.toString().length)
                editText.addTextChangedListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
                editText.addTextChangedListener(this)
            }
        } else {
            // A negative parsed value clears both the field and the buffer.
            editText.setText(("").also { buffer = StringBuilder(it) })
            editText.addTextChangedListener(this)
            Selection.setSelection(editText.text, 0)
        }
    }

    init {
        editText = unitEt
        if (decimalDigits > 0) {
            this.decimalDigits = decimalDigits
        }
        if (LanguageHelper.useEnglish) {
            decimalSeparator = '.'
            groupSeparator = ','
        } else {
            decimalSeparator = ','
            groupSeparator = '.'
        }
    }
}
