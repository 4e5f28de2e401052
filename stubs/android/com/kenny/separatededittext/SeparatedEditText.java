// Stand-in for the SeparatedEditText library (not served here): an EditText for a fixed-length
// code (android:maxLength, 6 when the layout sets none; digits as a password when the layout sets
// no android:inputType). Its listener hears every change, and textCompleted once every box
// (maxLength characters) is filled.
package com.kenny.separatededittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A plain EditText with no per-character boxes, unlike the library, which draws each character of
 * the code in its own box.
 */
public class SeparatedEditText extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    private int maxLength = 6;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean hasLength = false;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
                hasLength = true;
            }
        }
        if (!hasLength) {
            setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextChangedListener listener = textChangedListener;
                if (listener == null) {
                    return;
                }
                String text = s.toString();
                listener.textChanged(text);
                if (text.length() >= maxLength) {
                    listener.textCompleted(text);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        textChangedListener = listener;
    }
}
