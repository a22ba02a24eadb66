/*
 * Holds two VM quota counts for an organization as primitive ints, so a quota that was never set
 * reads as zero rather than null.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD organization settings
 * 
 */
public class VCDOrgSettings {

	private int deployedVmQuota;
	private int storedVmQuota;
	
	public int getDeployedVmQuota() {
		return deployedVmQuota;
	}
	public void setDeployedVmQuota(int deployedVmQuota) {
		this.deployedVmQuota = deployedVmQuota;
	}
	public int getStoredVmQuota() {
		return storedVmQuota;
	}
	public void setStoredVmQuota(int storedVmQuota) {
		this.storedVmQuota = storedVmQuota;
	}
}
