package com.tallanex.shengzhanggui.jsondto;

/**
 * 消息分类: posList 的 value 为分类的类型, key 为分类名称
 */
public class MessageTopDTO extends OtherMenuDTO {
}
