package com.tallanex.shengzhanggui.jsondto;

/**
 * 终端详情: pmsDictionaries 的每项为一行(key 标题, value 内容)
 */
public class TerminalDetailDTO extends HomeMenuDTO {
}
