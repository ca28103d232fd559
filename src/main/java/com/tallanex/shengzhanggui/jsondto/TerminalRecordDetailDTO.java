/*
 * Holds the details of one terminal transfer record as plain fields with getters and setters, and
 * extends BaseDTO so it also carries whatever that base class adds. Each getter returns the stored
 * value as is and each setter overwrites it without checks, so nulls pass through unchanged.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 划拨记录详情
 */
public class TerminalRecordDetailDTO extends BaseDTO {
	/**
	 * Record identifier; because it is a primitive int it reads 0 until set, never null.
	 */
	private int id;
	private String numsTerminalOperation;
	private String timeOperation;
	private String receiver;//	接收人
	private String agentNumberReceive;//接收agent号
	/**
	 * Start and end serial numbers are kept as strings, so nothing here checks that the start
	 * comes before the end.
	 */
	private String startSN;//起始sn号
	private String endSN;//设备结束
	/**
	 * The Aft fields and the Bef fields form two parallel groups of agent number, name and phone
	 * for the two receiving sides; keep each group filled together.
	 */
	private String agentAft;//前接收方（代理商编号）
	private String agentAftName;//前接收方（代理商名称）
	private String agentAftPhone;//前接收方（手机）
	private String agentBef;//后接收方（代理商编号）
	private String agentBefName;//后接收方（代理商名称）
	private String agentBefPhone;//后接收方（手机）
	private String posType;//pos类型

	/**
	 * Optional list of POS entries used for searching; null until set.
	 */
	private List<String> searchPosList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNumsTerminalOperation() {
		return numsTerminalOperation;
	}

	public void setNumsTerminalOperation(String numsTerminalOperation) {
		this.numsTerminalOperation = numsTerminalOperation;
	}

	public String getTimeOperation() {
		return timeOperation;
	}

	public void setTimeOperation(String timeOperation) {
		this.timeOperation = timeOperation;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getAgentNumberReceive() {
		return agentNumberReceive;
	}

	public void setAgentNumberReceive(String agentNumberReceive) {
		this.agentNumberReceive = agentNumberReceive;
	}

	public String getStartSN() {
		return startSN;
	}

	public void setStartSN(String startSN) {
		this.startSN = startSN;
	}

	public String getEndSN() {
		return endSN;
	}

	public void setEndSN(String endSN) {
		this.endSN = endSN;
	}

	public String getAgentAft() {
		return agentAft;
	}

	public void setAgentAft(String agentAft) {
		this.agentAft = agentAft;
	}

	public String getAgentAftName() {
		return agentAftName;
	}

	public void setAgentAftName(String agentAftName) {
		this.agentAftName = agentAftName;
	}

	public String getAgentAftPhone() {
		return agentAftPhone;
	}

	public void setAgentAftPhone(String agentAftPhone) {
		this.agentAftPhone = agentAftPhone;
	}

	public String getAgentBef() {
		return agentBef;
	}

	public void setAgentBef(String agentBef) {
		this.agentBef = agentBef;
	}

	public String getAgentBefName() {
		return agentBefName;
	}

	public void setAgentBefName(String agentBefName) {
		this.agentBefName = agentBefName;
	}

	public String getAgentBefPhone() {
		return agentBefPhone;
	}

	public void setAgentBefPhone(String agentBefPhone) {
		this.agentBefPhone = agentBefPhone;
	}

	public List<String> getSearchPosList() {
		return searchPosList;
	}

	/**
	 * Stores the caller's list reference directly, so later changes the caller makes to that list
	 * show through getSearchPosList.
	 */
	public void setSearchPosList(List<String> searchPosList) {
		this.searchPosList = searchPosList;
	}

	public String getPosType() {
		return posType;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}
}
