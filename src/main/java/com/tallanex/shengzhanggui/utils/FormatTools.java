/*
 * Formats amount strings with BigDecimal and DecimalFormat and checks phone, bank card and ID card
 * numbers against their digit rules. It also masks the middle of a string and keeps an EditText's
 * digits grouped in fours. The amount formatters return their input unchanged on any parse
 * failure, null included.
 */
package com.tallanex.shengzhanggui.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化与校验: 金额、手机号、银行卡号、身份证号
 */
public class FormatTools {

    /**
     * 加千分位, 小数位数不变: 1234567.50 -> 1,234,567.50, 12 -> 12; 不是数字时原样返回
     */
    public static String addComma(String amount) {
        try {
            // The scale is the number of digits after the point, so "1234567.50" has scale 2; a
            // negative scale, as in "1E+3", is raised to 0.
            BigDecimal value = new BigDecimal(amount.trim());
            DecimalFormat format = new DecimalFormat("#,##0");
            // Raising the minimum fraction digits also lifts the pattern's maximum of 0. Exactly
            // the input's decimals are printed, so nothing is rounded.
            format.setMinimumFractionDigits(Math.max(value.scale(), 0));
            return format.format(value);
        } catch (Exception e) {
            return amount;
        }
    }

    /**
     * 保留两位小数: 12.5 -> 12.50; 不是数字时原样返回
     */
    public static String formatDecimal(String amount) {
        try {
            // DecimalFormat rounds half-even, so 12.345 becomes 12.34 and 12.355 becomes 12.36.
            return new DecimalFormat("0.00").format(new BigDecimal(amount.trim()));
        } catch (Exception e) {
            return amount;
        }
    }

    public static String getFormatAmt(String amount) {
        return formatDecimal(amount);
    }

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 银行卡号: 15 到 19 位数字, 末位为 Luhn 校验位
     */
    public static boolean checkBankCard(String cardNum) {
        if (cardNum == null || !cardNum.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        // n counts positions from the right. The check digit at n = 0 is not doubled, but every
        // second digit after it is. A doubled digit above 9 loses 9, so 7 gives 14 - 9 = 5.
        for (int i = cardNum.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNum.charAt(i) - '0';
            if (n % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * 18 位身份证号: 前 17 位数字, 末位按 GB 11643 计算的校验码(0-9 或 X)
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        // The remainder picks the check character: a weighted sum of 13 gives 13 % 11 = 2, which
        // selects 'X'. A lowercase x is accepted.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 隐藏中间: 保留前 front 位与后 back 位, 其余用 * 代替
     */
    public static String getHideStr(String str, int front, int back) {
        if (TextUtils.isEmpty(str) || str.length() <= front + back) {
            return str;
        }
        // Example: "13812345678" with front 3 and back 4 gives "138****5678". Strings no longer
        // than front + back come back unmasked.
        StringBuilder sb = new StringBuilder(str.substring(0, front));
        for (int i = front; i < str.length() - back; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - back)).toString();
    }

    /**
     * 输入卡号时每 4 位加一个空格
     */
    public static void bankCardNumAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped and re-inserted before every fourth character, so
                // "123456789" becomes "1234 5678 9".
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // setText fires this watcher again, but the second pass finds the text already
                // formatted and stops, which prevents endless recursion. The cursor is always
                // moved to the end.
                if (!sb.toString().equals(s.toString())) {
                    editText.setText(sb);
                    editText.setSelection(sb.length());
                }
            }
        });
    }
}
