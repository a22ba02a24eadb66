/*
 * Declares the operations for browsing a vCloud hierarchy of organizations, VDCs, vApps, VMs and
 * VM hard disks. A caller obtains a VcloudClient from openSession, passes it to each lookup, and
 * ends with closeSession.
 */
package com.melrotra.dp.xsb.vcloudprovider;

import com.melrotra.dp.xsb.vcloudprovider.type.VCDAdminOrg;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDHardDisk;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVapp;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdc;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVm;
import com.vmware.vcloud.sdk.VcloudClient;

import java.util.Set;

public interface VcloudProvider {

	VcloudClient openSession(String vCloudURL, String username,	String password);

	void closeSession(VcloudClient vClient);

	Set<VCDAdminOrg> getOrgs(VcloudClient vclient);

	VCDAdminOrg getOrg(VcloudClient vclient, String orgId);

	Set<VCDVdc> getVdcs(VcloudClient vclient, String orgId);

	VCDVdc getVdc(VcloudClient vclient, String vdcId);

	Set<VCDVapp> getVapps(VcloudClient vclient, String vdcId);

	VCDVapp getVapp(VcloudClient vclient, String vappId);

	Set<VCDVm> getVms(VcloudClient vclient, String vappId);

	VCDVm getVm(VcloudClient vclient, String vmId);

	Set<VCDHardDisk> getVmDisks(VcloudClient vclient, String vmId);

	/**
	 * Takes the VM id as well as diskId because the disk is searched for only among that VM's
	 * disks.
	 */
	VCDHardDisk getVmDisk(VcloudClient vclient, String vmId, String diskId);
}
