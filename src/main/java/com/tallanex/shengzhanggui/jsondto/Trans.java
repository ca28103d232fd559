/*
 * One transaction row for an agent's merchant: phone, agent number, merchant id and name, a
 * terminal identifier, a time and an amount. It extends BaseDTO, and every field here is a plain
 * string.
 */
package com.tallanex.shengzhanggui.jsondto;

public class Trans extends BaseDTO {
	private String mobilephone;//   手机号，
	private String agentNumber;//	代理商编号，
	private String mercId;//	商户号，
	private String mercName;//	商户名称，
	private String pospsnno;//	机具表示，
	private String senddate;//	时间，
	/**
	 * The amount arrives as text, so callers must parse it before any arithmetic, and a null or
	 * non-numeric value is not caught here.
	 */
	private String sumtransamt;//	交易金额

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getAgentNumber() {
		return agentNumber;
	}

	public void setAgentNumber(String agentNumber) {
		this.agentNumber = agentNumber;
	}

	public String getMercId() {
		return mercId;
	}

	public void setMercId(String mercId) {
		this.mercId = mercId;
	}

	public String getMercName() {
		return mercName;
	}

	public void setMercName(String mercName) {
		this.mercName = mercName;
	}

	public String getPospsnno() {
		return pospsnno;
	}

	public void setPospsnno(String pospsnno) {
		this.pospsnno = pospsnno;
	}

	public String getSenddate() {
		return senddate;
	}

	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}

	public String getSumtransamt() {
		return sumtransamt;
	}

	public void setSumtransamt(String sumtransamt) {
		this.sumtransamt = sumtransamt;
	}
}
