/*
 * Turns a Product into a JSON object whose goods_types array holds two attribute groups, colour
 * first and size second. Each group lists one entry per value, and every entry carries the
 * product's picture URL. The constructor stores the product, and calling the DateInfo method reads
 * the product's colour and size arrays.
 */
package com.tallanex.shengzhanggui.jsondto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateInfo {
	private Product product;
	
    public DateInfo(Product product) {
        this.product=product;
    }

    /**
     * Example: colours {"red"} and sizes {"S","M"} give goods_types [colour group with
     * [{attr_value:"red", img_url:url}], size group with entries for "S" and "M"]. A null array
     * ends the call with a NullPointerException, because only JSONException is caught.
     */
    public JSONObject DateInfo(){
    	JSONObject Dateinfo=new JSONObject();
    	JSONArray goods_types=new JSONArray();
    	JSONObject materielSize=new JSONObject();
    	try {
    		materielSize.put("attr_name","尺寸");
    		JSONArray attr_list=new JSONArray();
    		String[] materielSize2=product.getMaterielSizeSize();
    		for(int month=0;month<materielSize2.length;month++){
    			JSONObject month_list=new JSONObject();
    			month_list.put("attr_value", materielSize2[month]);
    			month_list.put("img_url", product.getPicUrl());
    			attr_list.put(month_list);
    		}
    		materielSize.put("attr_list", attr_list);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	JSONObject colour_obj=new JSONObject();
    	try {
    		colour_obj.put("attr_name","颜色分类");
    		JSONArray attr_list=new JSONArray();
    		String[] colors=product.getColour();
    		for(int i=0;i<colors.length;i++){
    			JSONObject colorText=new JSONObject();
    			colorText.put("attr_value", colors[i]);
    			colorText.put("img_url", product.getPicUrl());
    			attr_list.put(colorText);
    		}
    		colour_obj.put("attr_list", attr_list);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	// Colour is added before size even though size is built first, so the array order is
    	// colour, then size.
    	goods_types.put(colour_obj);
    	goods_types.put(materielSize);
    	try {
    		Dateinfo.put("goods_types", goods_types);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return Dateinfo;
    }
}
