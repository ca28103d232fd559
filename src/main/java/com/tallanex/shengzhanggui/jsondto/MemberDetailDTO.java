package com.tallanex.shengzhanggui.jsondto;

/**
 * 代理商详情: 各行的名称与值(pmsDictionaries)
 */
public class MemberDetailDTO extends HomeMenuDTO {
}
