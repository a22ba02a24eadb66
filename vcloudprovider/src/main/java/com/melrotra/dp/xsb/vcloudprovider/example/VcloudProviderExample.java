/*
 * Example caller of the provider: opens a session, walks the inventory printing each
 * organization, VDC, vApp, VM and hard disk, fetches the last one of each by id, and closes the
 * session. Arguments: vCloud URL, user name, password.
 */
package com.melrotra.dp.xsb.vcloudprovider.example;

import com.melrotra.dp.xsb.vcloudprovider.VcloudProvider;
import com.melrotra.dp.xsb.vcloudprovider.impl.VcloudProviderImpl;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDAdminOrg;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDHardDisk;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVapp;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdc;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVm;
import com.vmware.vcloud.sdk.VcloudClient;

public class VcloudProviderExample {

	/**
	 * Expects the vCloud URL, user name and password as args[0] to args[2]; fewer arguments end in
	 * ArrayIndexOutOfBoundsException before any session exists. openSession sits outside the try,
	 * so a failed login never reaches closeSession.
	 */
	public static void main(String[] args) {
		VcloudProvider provider = new VcloudProviderImpl();
		VcloudClient client = provider.openSession(args[0], args[1], args[2]);
		// Each loop overwrites these, so after the walk they hold the ids of the last
		// organization, VDC, vApp, VM and disk visited. A level with no items leaves its id null
		// for the lookups after the walk.
		String orgId = null, vdcId = null, vappId = null, vmId = null, diskId = null;
		try {
			for (VCDAdminOrg org : provider.getOrgs(client)) {
				// The provider's lookup methods take bare ids, so the urn form that the listing
				// reports is cut to its last segment first.
				orgId = uuid(org.getOrgId());
				System.out.println("Org " + org.getName() + " (" + org.getFullname() + "), enabled " + org.isEnabled()
						+ ", deployed VM quota " + org.getSettings().getDeployedVmQuota());
				for (VCDVdc vdc : provider.getVdcs(client, orgId)) {
					vdcId = uuid(vdc.getVdcId());
					System.out.println("  VDC " + vdc.getName() + ", " + vdc.getAllocationModel() + ", storage used "
							+ vdc.getStorageCapacity().getUsed() + " of " + vdc.getStorageCapacity().getLimit() + " "
							+ vdc.getStorageCapacity().getUnits());
					for (VCDVapp vapp : provider.getVapps(client, vdcId)) {
						vappId = uuid(vapp.getVappId());
						System.out.println("    vApp " + vapp.getName() + ", status " + vapp.getStatus());
						for (VCDVm vm : provider.getVms(client, vappId)) {
							vmId = uuid(vm.getVmId());
							System.out.println("      VM " + vm.getName() + ", " + vm.getOperatingSystem().getOsType() + ", "
									+ vm.getNetworkConnections().size() + " NIC(s)");
							for (VCDHardDisk disk : provider.getVmDisks(client, vmId)) {
								// Disk ids are instance ids and are used as they are; getVmDisk
								// takes them together with a VM id.
								diskId = disk.getInstanceId();
								System.out.println("        Disk " + disk.getElementName() + ", " + disk.getDiskSize()
										+ " bytes, bus " + disk.getDiskBusType() + " (" + disk.getBusType() + ")");
							}
						}
					}
				}
			}
			System.out.println("By id: org " + provider.getOrg(client, orgId).getName() + ", VDC "
					+ provider.getVdc(client, vdcId).getName() + ", vApp " + provider.getVapp(client, vappId).getName()
					+ ", VM " + provider.getVm(client, vmId).getName() + ", disk "
					+ provider.getVmDisk(client, vmId, diskId).getElementName());
		} finally {
			// Runs even when a listing or lookup throws, so the session is closed on every path
			// after a successful login.
			provider.closeSession(client);
		}
	}

	/**
	 * Keeps the text after the last colon: "urn:vcloud:org:d7b31c4e" gives "d7b31c4e". With no
	 * colon, lastIndexOf returns -1, so the substring starts at 0 and the whole string comes back.
	 */
	private static String uuid(String vcloudId) {
		return vcloudId.substring(vcloudId.lastIndexOf(':') + 1);
	}
}
