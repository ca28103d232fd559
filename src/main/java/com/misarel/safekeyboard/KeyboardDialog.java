/*
 * Presents an on-screen keyboard in a bottom-anchored dialog with three keypads (digits, letters
 * and symbols) that type into the dialog's own text field. onCreate loads the layout, and
 * initWidgets inflates the three keypads, attaches them, wires every key and shows the digit pad
 * first; the digit keys are labeled from a shuffled 0-9 list. Every view, layout and style is
 * looked up by resource name in the package named by Constants.MOTHER_PKGNAME. onClick switches
 * keypads, toggles letter case or symbol page, deletes, or appends a key's text, while onTouch
 * shows an enlarged popup of a character key while it is held. The OK buttons report to the
 * listener passed to the constructor, and setInputType and setMaxLength touch views that exist
 * only after onCreate has run.
 */
package com.misarel.safekeyboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click and touch listener for every key except the OK buttons, so onClick and
 * onTouch tell keys apart only by comparing resource ids.
 */
public class KeyboardDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

	enum Type {
		ENone, ENumber, ELetter, ESign
	};

	Context mContext;

	private Button mButtonLetter; // 字母（a-z）按钮
	private Button mButtonNum;   // 数字（0-9）按钮
	private Button mButtonSign;  // 符号按钮

	private View mKeyboardLetter;  // 字母（a-z）键盘
	private View mKeyboardNum;     // 数字（0-9）键盘
	private View mKeyboardSign;    // 符号键盘
	/**
	 * Holds the mode button (digits, letters or symbols) last selected, not a keypad view; onClick
	 * compares a clicked mode button with it, and showPopupWindow reads its id to pick the popup
	 * background and size.
	 */
	private View mKeyboardActive;

	private EditText mInputText;   // 输入框
	/**
	 * Receives clicks on the three OK buttons instead of this dialog, and can then read the result
	 * through getInputText.
	 */
	View.OnClickListener mClickListener;

	/**
	 * Null whenever no key is held: onTouch dismisses and clears it on release or cancel, so the
	 * next press builds a fresh window.
	 */
	private PopupWindow mPopupWindow = null; // 保存按键放大后的弹出窗口
    private View mPopupContentView = null;   // PopupWindow显示的内容

	private LinearLayout mLayout = null;

	private boolean mIsFirstSignPage = true; // 判断是符号的第1页还是第2页
	private boolean mIsUpperCase = false;    // 判断字母是大写还是小写
	/**
	 * Index i holds the label of digit button i, so the shuffled order decides where each digit
	 * sits on the pad.
	 */
	private List<Integer> mNumArray;         // 数字随机排列数组
	/**
	 * Each character becomes the label of one sign button; it is replaced by initSignArray
	 * whenever the page flips.
	 */
	private String mSignArray;               // 当前页的符号字符串

	/**
	 * Zero keeps the layout's digit text size; any other value multiplies it, e.g. 1.5 turns a
	 * 40px label into 60px.
	 */
	private float mTextSize_num = 0;         // 按钮文字大小的系数

	/**
	 * Looks the dialog style up by name in the package given by Constants.MOTHER_PKGNAME; no views
	 * are built here, only in onCreate.
	 */
	public KeyboardDialog(Context context, View.OnClickListener listener, float textSize_num) {
		super(

				context,
				context.getResources().getIdentifier("bangclepay_keyboard_dialog", "style",
						Constants.MOTHER_PKGNAME));
		mContext = context;
		mClickListener = listener;
		mTextSize_num = textSize_num;

	}

	/**
	 * 设置输入类型
	 */
	public void setInputType(String type) {
		LogS.d("MyTag", "setInputType type = " + type);
		// Null or empty leaves clickability and backgrounds unchanged; any string other than the
		// three matched below also changes nothing.
		if (type == null || "".equals(type)) {
			return;
		}
		// Only the digit branch also swaps the letter and sign buttons to their gray drawables;
		// the other two branches change clickability alone.
		if (type.equals("数字")) {
			mButtonNum.setClickable(true);
			mButtonLetter.setClickable(false);
			mButtonSign.setClickable(false);

			int idLetter = this.mContext.getResources().getIdentifier(
					"bangclepay_keyboard_letter_gray", "drawable",
					Constants.MOTHER_PKGNAME);
			mButtonLetter.setBackgroundResource(idLetter);

			int idSign = this.mContext.getResources().getIdentifier(
					"bangclepay_keyboard_sign_gray", "drawable",
					Constants.MOTHER_PKGNAME);
			mButtonSign.setBackgroundResource(idSign);

		} else if (type.equals("字母")) {
			mButtonNum.setClickable(false);
			mButtonLetter.setClickable(true);
			mButtonSign.setClickable(false);
		} else if (type.equals("符号")) {
			mButtonNum.setClickable(false);
			mButtonLetter.setClickable(false);
			mButtonSign.setClickable(true);
		}
	}

	/**
	 * 设置最大输入长度
	 */
	public void setMaxLength(int length) {
		LogS.d("MyTag", "setMaxLength, length = " + length);
		// Zero or negative lengths are ignored; otherwise this single LengthFilter replaces any
		// filters the field had, and it also caps text added through handleInput.
		if (length > 0) {
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(length);
		mInputText.setFilters(filterArray);
		}
	}

	/**
	 * 获取输入框中输入的文本
	 */
	public String getInputText() {
		return mInputText.getText().toString();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier gives 0 for a name it cannot find, so each lookup in this class depends on
		// a resource existing under that exact name in that package.
		setContentView(this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard", "layout", Constants.MOTHER_PKGNAME));

		initWidgets();

		return;
	}

	private void initWidgets() {
		int id;

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_main_layout", "id",
				Constants.MOTHER_PKGNAME);
		mLayout = (LinearLayout) findViewById(id);

		id = this.mContext.getResources().getIdentifier("bangclepay_keyboard_letter",
				"layout", Constants.MOTHER_PKGNAME);
		// Keypads are inflated without a parent and can only be reached through the dialog's
		// findViewById once they are added to mLayout below.
		mKeyboardLetter = getLayoutInflater().inflate(id, null);

		id = this.mContext.getResources().getIdentifier("bangclepay_keyboard_num",
				"layout", Constants.MOTHER_PKGNAME);
		mKeyboardNum = getLayoutInflater().inflate(id, null);

		id = this.mContext.getResources().getIdentifier("bangclepay_keyboard_sign",
				"layout", Constants.MOTHER_PKGNAME);
		mKeyboardSign = getLayoutInflater().inflate(id, null);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_edittext", "id", Constants.MOTHER_PKGNAME);
		mInputText = (EditText) findViewById(id);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_letter", "id",
				Constants.MOTHER_PKGNAME);
		mButtonLetter = (Button) findViewById(id);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_num", "id", Constants.MOTHER_PKGNAME);
		mButtonNum = (Button) findViewById(id);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_sign", "id", Constants.MOTHER_PKGNAME);
		mButtonSign = (Button) findViewById(id);

		mButtonNum.performClick();

		mButtonLetter.setOnClickListener(this);
		mButtonLetter.setOnTouchListener(this);

		mButtonNum.setOnClickListener(this);
		mButtonNum.setOnTouchListener(this);

		mButtonSign.setOnClickListener(this);
		mButtonSign.setOnTouchListener(this);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Adding the keypads must come before the initKeypad calls, because those find each key
		// through the dialog's findViewById, which searches only views attached to the window.
		mLayout.addView(mKeyboardLetter, param);
		mLayout.addView(mKeyboardNum, param);
		mLayout.addView(mKeyboardSign, param);

		initKeypadNum();
		initKeypadLetter();
		initKeypadSign();

		// The digit pad starts visible, matching mKeyboardActive being set to the digit mode
		// button, so a first click on that button changes nothing.
		mKeyboardLetter.setVisibility(View.GONE);
		mKeyboardNum.setVisibility(View.VISIBLE);
		mKeyboardSign.setVisibility(View.GONE);
		mKeyboardActive = mButtonNum;

		// Anchors the dialog window to the bottom of the screen at full width, with height fitting
		// its content.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		this.getWindow().setAttributes(params);

		return;
	}

	private void initKeypadLetter() {
		int[] buttonArray = {
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_a", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_b", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_c", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_d", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_e", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_f", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_g", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_h", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_i", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_j", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_k", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_l", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_m", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_n", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_o", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_p", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_q", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_r", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_s", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_t", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_u", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_v", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_w", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_x", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_y", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_z", "id", Constants.MOTHER_PKGNAME), };

		// Labels come from the base letter plus the index, so button_c (i=2) shows 'c', or 'C'
		// when mIsUpperCase is set; the id array must therefore stay in a-z order.
		int base = 'a';
		if (mIsUpperCase) {
			base = 'A';
		}
		for (int i = 0; i < buttonArray.length; i++) {
			Button button = (Button) findViewById(buttonArray[i]);
			// Listeners are reattached on every call because shift calls this method again just to
			// relabel the keys.
			button.setOnClickListener(this);
			button.setOnTouchListener(this);
			button.setText(String.valueOf((char) (base + i)));
		}

		int id;

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_shift", "id",
				Constants.MOTHER_PKGNAME);
		CheckBox checkbox = (CheckBox) findViewById(id);
		checkbox.setOnClickListener(this);
		checkbox.setOnTouchListener(this);
		// Keeps the shift box's checked state in step with mIsUpperCase after each toggle.
		checkbox.setChecked(mIsUpperCase);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_delete", "id",
				Constants.MOTHER_PKGNAME);
		Button delButton = (Button) findViewById(id);
		delButton.setOnClickListener(this);
		delButton.setOnTouchListener(this);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_ok", "id",
				Constants.MOTHER_PKGNAME);
		Button okButton = (Button) findViewById(id);
		// OK goes to the caller's listener while its touch listener stays here; isPopupKey
		// excludes it, so it never shows the popup.
		okButton.setOnClickListener(mClickListener);
		okButton.setOnTouchListener(this);

		return;
	}

	private void initKeypadNum() {
		// Shuffles first so the loop below can label button i with mNumArray.get(i).
		initNumArray();

		int[] buttonArray = {
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button0", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button1", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button2", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button3", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button4", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button5", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button6", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button7", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button8", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button9", "id", Constants.MOTHER_PKGNAME), };

		LogS.d("MyTag", "initKeypadNum(), mTextSize_num = " + mTextSize_num);

		for (int i = 0; i < buttonArray.length; i++) {
			Button button = (Button) findViewById(buttonArray[i]);
			button.setOnClickListener(this);
			button.setOnTouchListener(this);
			button.setText(mNumArray.get(i).toString());

			// 根据参数设置数字按钮的文字大小
			if (mTextSize_num != 0) {
				float oldSize = button.getTextSize();
				LogS.d("MyTag", "Number oldSize = " + oldSize);
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize_num * oldSize);
			}
		}

		int id;

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_num_button_delete", "id",
				Constants.MOTHER_PKGNAME);
		Button delButton = (Button) findViewById(id);
		delButton.setOnClickListener(this);
		delButton.setOnTouchListener(this);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_num_button_ok", "id",
				Constants.MOTHER_PKGNAME);
		Button okButton = (Button) findViewById(id);
		okButton.setOnClickListener(mClickListener);
		okButton.setOnTouchListener(this);

		return;
	}

	private void initKeypadSign() {
		// Chooses the character string for the current page before any button is labeled.
		initSignArray();

		int[] buttonArray = {
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign1", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign2", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign3", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign4", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign5", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign6", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign7", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign8", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign9", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign10", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign11", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign12", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign13", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign14", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign15", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign16", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign17", "id", Constants.MOTHER_PKGNAME),
				this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_sign18", "id", Constants.MOTHER_PKGNAME),
		};

		// The first page string has 18 characters, filling all 18 buttons; the second has 14, so
		// buttons 15 to 18 become invisible while still keeping their space in the grid.
		int symbolLength = mSignArray.length();
		for (int i = 0; i < buttonArray.length; i++) {
			Button button = (Button) findViewById(buttonArray[i]);
			if (i < symbolLength) {
				button.setOnClickListener(this);
				button.setOnTouchListener(this);
				button.setText(mSignArray.substring(i, i + 1));
				button.setVisibility(View.VISIBLE);
			} else {
				button.setVisibility(View.INVISIBLE);
			}
		}

		int id;

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_delete", "id",
				Constants.MOTHER_PKGNAME);
		Button delButton = (Button) findViewById(id);
		delButton.setOnClickListener(this);
		delButton.setOnTouchListener(this);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_ok", "id",
				Constants.MOTHER_PKGNAME);
		Button okButton = (Button) findViewById(id);
		okButton.setOnClickListener(mClickListener);
		okButton.setOnTouchListener(this);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_more", "id",
				Constants.MOTHER_PKGNAME);
		Button moreButton = (Button) findViewById(id);

		id = this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_back", "id",
				Constants.MOTHER_PKGNAME);
		Button backButton = (Button) findViewById(id);

		// The page buttons get only a click listener, so no popup appears for them, and both lead
		// to the same toggle in onClick.
		moreButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// Only one of the two page buttons shows: 'more' on the first page, 'back' on the second.
		if (mIsFirstSignPage) {
			moreButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}

		return;
	}

	private void initNumArray() {
		mNumArray = new ArrayList<Integer>();
		for (int i = 0; i <= 9; i++) {
			mNumArray.add(new Integer(i));
		}
		// Produces a random permutation of 0-9 each time the digit pad is built, which is what
		// scatters the digits across the buttons.
		Collections.shuffle(mNumArray);
	}

	private void initSignArray() {
		if (mIsFirstSignPage) {
			mSignArray = "~!@#$%^&*()_+{}|:\"";
		} else {
			mSignArray = "<>?`-=[]\\;',./";
		}
	}

	private void handleInput(View view) {
		// Any key reaching here must be a Button, since its visible text is exactly what gets
		// appended.
		Button button = (Button) view;
		mInputText.append(button.getText().toString());
	}

	private void handleClearButton() {
		String editText = mInputText.getText().toString();
		// Empty text is left alone; otherwise the last character is removed and the cursor moves
		// to the new end, e.g. "abc" becomes "ab" with the cursor at 2.
		if (editText.length() > 0) {
			mInputText.setText(editText.substring(0, editText.length() - 1));
			mInputText.setSelection(editText.length() - 1);
		}
	}

	private boolean isPopupKey(View view) {
		// Returns false for the mode, OK, shift, delete and page buttons and true for any other
		// view, which leaves the letter, digit and sign keys as the ones that show a popup.
		int viewID = view.getId();

		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_letter", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_num", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_sign", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_num_button_ok", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_ok", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_ok", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_shift", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_delete", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_num_button_delete", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_delete", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_more", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}
		if (viewID == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_back", "id",
				Constants.MOTHER_PKGNAME)) {
			return false;
		}

		return true;
	}

	private void showPopupWindow(View view) {
		Button button = (Button) view;
		
		// Must end up as the popup's width, because the centering offset below depends on it.
		int width = 0;
		// 显示放大按键的PopupWindow
		if (mPopupWindow == null) {
			int id = this.mContext.getResources().getIdentifier("bangclepay_keyboard_popup", "layout",
					Constants.MOTHER_PKGNAME);
			mPopupContentView = getLayoutInflater().inflate(
					id, null);

			// A freshly inflated view has not been laid out, so these sizes are 0; they remain
			// only when the active mode button matches none of the three ids below.
			width = mPopupContentView.getWidth();
			int height = mPopupContentView.getHeight();

			// The popup's background and fixed size follow the keypad currently shown, found
			// through the active mode button's id.
			id = mKeyboardActive.getId();
			if (id == this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_num",
					"id", Constants.MOTHER_PKGNAME)) {
				id = this.mContext.getResources().getIdentifier("bangclepay_keyboard_num_popup", "drawable",
						Constants.MOTHER_PKGNAME);
				mPopupContentView.setBackgroundResource(id);
				width = 105;
				height = 109;
			} else if (id == this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_letter",
					"id", Constants.MOTHER_PKGNAME)) {
				id = this.mContext.getResources().getIdentifier(
						"bangclepay_keyboard_letter_popup", "drawable",
						Constants.MOTHER_PKGNAME);
				mPopupContentView.setBackgroundResource(id);
				width = 74;
				height = 109;			} else if (id == this.mContext.getResources().getIdentifier(
					"bangclepay_keyboard_button_sign", "id",
					Constants.MOTHER_PKGNAME)) {
				id = this.mContext.getResources().getIdentifier(
						"bangclepay_keyboard_sign_popup", "drawable", Constants.MOTHER_PKGNAME);
				mPopupContentView.setBackgroundResource(id);
				width = 85;
				height = 110;
			}
			// Created once per press, since onTouch drops the window on release.
			mPopupWindow = new PopupWindow(mPopupContentView, width, height);
		}else{
			// When a window is still around, its stored width keeps the centering below correct.
			width = mPopupWindow.getWidth();
		}
		
		// Dismissing first lets the same window be shown again at the new key's position.
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		{
			int id = this.mContext.getResources().getIdentifier("popup_text",
					"id", Constants.MOTHER_PKGNAME);
			TextView textView = (TextView) mPopupContentView.findViewById(id);
			textView.setText(button.getText().toString());

			int[] location = new int[2];
			view.getLocationInWindow(location);
			// Centers the popup over the key, e.g. a 120px key with a 105px popup gives xOffset
			// (120-105)/2 = 7 by integer division; the y value lifts it above the key by the key's
			// height plus 50.
			int xOffset = (view.getWidth() - width) / 2;
			// mButtonLetter serves only as the view whose window hosts the popup; the coordinates
			// come from the pressed key.
			mPopupWindow.showAtLocation(mButtonLetter, Gravity.NO_GRAVITY,
					location[0] + xOffset, location[1] - view.getHeight() - 50);

			mPopupWindow.setFocusable(false);
		}
	}

	@Override
	public void onClick(View view) {
		// Resource ids are looked up anew on each click and compared in order; an id matching none
		// of them falls through to handleInput as a character key.
		int id = view.getId();
		if (id == this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_letter",
				"id", Constants.MOTHER_PKGNAME)) {
			// Clicking the mode button already active does nothing; otherwise exactly one keypad
			// becomes visible and the clicked button is remembered.
			if (view != mKeyboardActive) {
				mKeyboardLetter.setVisibility(View.VISIBLE);
				mKeyboardNum.setVisibility(View.GONE);
				mKeyboardSign.setVisibility(View.GONE);
				mKeyboardActive = view;
			}
		} else if (id == this.mContext.getResources().getIdentifier("bangclepay_keyboard_button_num",
				"id", Constants.MOTHER_PKGNAME)) {
			if (view != mKeyboardActive) {
				mKeyboardLetter.setVisibility(View.GONE);
				mKeyboardNum.setVisibility(View.VISIBLE);
				mKeyboardSign.setVisibility(View.GONE);
				mKeyboardActive = view;
			}
		} else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_sign", "id", Constants.MOTHER_PKGNAME)) {
			if (view != mKeyboardActive) {
				mKeyboardLetter.setVisibility(View.GONE);
				mKeyboardNum.setVisibility(View.GONE);
				mKeyboardSign.setVisibility(View.VISIBLE);
				mKeyboardActive = view;
			}
		} else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_num_button_ok", "id", Constants.MOTHER_PKGNAME)) {
			// Nothing
		} else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_ok", "id",
				Constants.MOTHER_PKGNAME)) {
			// Nothing
		} else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_ok", "id",
				Constants.MOTHER_PKGNAME)) {
			// Nothing
		}

		else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_button_shift", "id",
				Constants.MOTHER_PKGNAME)) {
			// Toggling the flag before initKeypadLetter makes it relabel all 26 keys and recheck
			// the shift box in the new case.
			mIsUpperCase = !mIsUpperCase;
			initKeypadLetter();
		} else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_letter_button_delete", "id",
				Constants.MOTHER_PKGNAME)
				|| id == this.mContext.getResources().getIdentifier(
						"bangclepay_keyboard_num_button_delete", "id",
						Constants.MOTHER_PKGNAME)
				|| id == this.mContext.getResources().getIdentifier(
						"bangclepay_keyboard_sign_button_delete", "id",
						Constants.MOTHER_PKGNAME)) {
			handleClearButton();
		}

		else if (id == this.mContext.getResources().getIdentifier(
				"bangclepay_keyboard_sign_button_more", "id",
				Constants.MOTHER_PKGNAME)
				|| id == this.mContext.getResources().getIdentifier(
						"bangclepay_keyboard_sign_button_back", "id",
						Constants.MOTHER_PKGNAME)) {
			// One flag serves both buttons: 'more' runs only on page one and 'back' only on page
			// two, since just one is visible, and initKeypadSign then rebuilds the labels and
			// swaps which page button shows.
			mIsFirstSignPage = !mIsFirstSignPage;
			initKeypadSign();
		}

		else {
			// Shift is a CheckBox but is caught above, so only character keys reach the cast in
			// handleInput.
			handleInput(view);
		}

		return;
	}

	/**
	 * Returning false skips Dialog's own touch handling, so touches passed to the dialog itself
	 * never cancel it that way.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Always returns false so the button still handles the touch and fires onClick; a press shows
	 * the popup, while release or cancel dismisses it and drops the window so the next press
	 * builds one matching the current keypad.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (isPopupKey(view)) {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				showPopupWindow(view);
			}
		}
		return false;
	}
};
