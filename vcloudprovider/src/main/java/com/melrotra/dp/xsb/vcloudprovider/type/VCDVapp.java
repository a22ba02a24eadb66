/*
 * Holds the details of one vApp and the id of the virtual data center that holds it, as plain
 * fields with no validation.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD vApp.
 */
public class VCDVapp {

	private String vappId;
	private String vdcId;
	private String name;
	private String description;
	private int status;
	private boolean deployed;

	public String getVappId() {
		return vappId;
	}

	public void setVappId(String vappId) {
		this.vappId = vappId;
	}

	public String getVdcId() {
		return vdcId;
	}

	public void setVdcId(String vdcId) {
		this.vdcId = vdcId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isDeployed() {
		return deployed;
	}

	public void setDeployed(boolean deployed) {
		this.deployed = deployed;
	}
}
