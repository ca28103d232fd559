/*
 * Password rule check.
 */
package com.tallanex.shengzhanggui.utils;

public class PwdCheckUtil {

    /**
     * 密码是否为 6-18 位字母和数字的组合(两者都要有)
     */
    public static boolean isContainAll(String pwd) {
        // Both lookaheads must match somewhere, so "abc123" passes and "abcdef" fails; null input
        // throws.
        return pwd.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,18}");
    }
}
