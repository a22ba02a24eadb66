/*
 * Reads a vCloud Director hierarchy of organizations, VDCs, vApps, VMs and hard disks through the
 * vCloud SDK and copies each object into the module's own VCD* value types. Callers open a
 * VcloudClient with openSession, pass it with bare ids to the getters, and close it with
 * closeSession. Getters below the organization level add the matching urn:vcloud: prefix to the id
 * for the SDK lookup. Single-object getters also load the parent and strip its prefix, so the
 * result carries a bare parent id. Private create* helpers copy the fields, and SDK failures are
 * rethrown as XSBException, except in closeSession, which only logs them.
 */
package com.melrotra.dp.xsb.vcloudprovider.impl;

import com.melrotra.dp.xsb.commons.XSBException;
import com.melrotra.dp.xsb.vcloudprovider.VcloudProvider;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDAdminOrg;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDHardDisk;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDOrgSettings;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVapp;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdc;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdcCapacityUsage;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdcComputeCapacity;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVm;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVmNetworkConnection;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVmOperatingSystem;
import com.vmware.vcloud.api.rest.schema.AdminOrgType;
import com.vmware.vcloud.api.rest.schema.NetworkConnectionType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.VAppType;
import com.vmware.vcloud.api.rest.schema.VdcType;
import com.vmware.vcloud.api.rest.schema.VmType;
import com.vmware.vcloud.api.rest.schema.ovf.CimString;
import com.vmware.vcloud.api.rest.schema.ovf.OperatingSystemSectionType;
import com.vmware.vcloud.api.rest.schema.ovf.RASDType;
import com.vmware.vcloud.sdk.Organization;
import com.vmware.vcloud.sdk.VCloudException;
import com.vmware.vcloud.sdk.VM;
import com.vmware.vcloud.sdk.Vapp;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.Vdc;
import com.vmware.vcloud.sdk.VirtualDisk;
import com.vmware.vcloud.sdk.admin.AdminOrganization;
import com.vmware.vcloud.sdk.admin.VcloudAdmin;
import com.vmware.vcloud.sdk.constants.Version;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VcloudProviderImpl implements VcloudProvider {

	private static final Logger logger = LoggerFactory.getLogger(VcloudProviderImpl.class);
	private static final String HTTPS = "https";
	private static final int SSL_PORT = 443;

	/**
	 * Connection timeout applied to every session in openSession; 3600000 ms is 60 minutes.
	 */
	private static final int ONE_HOUR_IN_MILLISECONDS = 3600000;

	/**
	 * Callers pass and receive ids without these prefixes: a vdcId of "abc" is looked up as
	 * "urn:vcloud:vdc:abc", and the org id read back in getVdc has "urn:vcloud:org:" removed
	 * before it is returned.
	 */
	private static final String URN_VCLOUD_ORG = "urn:vcloud:org:";
	private static final String URN_VCLOUD_VDC = "urn:vcloud:vdc:";
	private static final String URN_VCLOUD_VAPP = "urn:vcloud:vapp:";
	private static final String URN_VCLOUD_VM = "urn:vcloud:vm:";

	/**
	 * Local parts of extra XML attributes; matching ignores the namespace, so only the local name
	 * has to agree.
	 */
	private static final String BUS_TYPE = "busType";
	private static final String OS_TYPE = "osType";

	/**
	 * Builds the client, logs in and only then sets the timeout, so the login call runs under the
	 * client's default timeout; any failure in these steps becomes an XSBException and no client
	 * is returned.
	 */
	@Override
	public VcloudClient openSession(String vCloudURL, String username, String password) {
		VcloudClient vClient = new VcloudClient(vCloudURL, Version.V1_5);
		try {
			vClient.registerScheme(HTTPS, SSL_PORT, FakeSSLSocketFactory.getInstance());
			vClient.login(username, password);
			vClient.setConnectionTimeout(ONE_HOUR_IN_MILLISECONDS);
			logger.info(username + " logged in successfully to " + vCloudURL);
		} catch (Exception e) {
			throw new XSBException(e.getMessage(), e);
		}
		return vClient;
	}	

	/**
	 * A failed logout is only logged at info level, so callers cannot tell from this method
	 * whether the session actually ended.
	 */
	@Override
	public void closeSession(VcloudClient vClient) {
		try {
			vClient.logout();
		} catch (VCloudException e) {
			logger.info(e.getMessage());
		}
	}

	/**
	 * Lists every org reference visible to the admin view, then resolves each one again by its
	 * name to load the full AdminOrganization; a failure on any single org aborts the whole call
	 * with XSBException, and orgs that resolve to null are skipped.
	 */
	@Override
	public Set<VCDAdminOrg> getOrgs(VcloudClient vclient) {
		Set<VCDAdminOrg> adminOrgs = new HashSet<VCDAdminOrg>();
		Collection<ReferenceType> orgRefs = null;

		try {
			orgRefs = vclient.getVcloudAdmin().getAdminOrgRefs();
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}

		for (ReferenceType orgRef : orgRefs) {
			String orgName = orgRef.getName();		
			AdminOrganization adminOrg = null;
			try {
				VcloudAdmin admin = vclient.getVcloudAdmin();
				ReferenceType adminOrgRef = admin.getAdminOrgRefByName(orgName);
				adminOrg = AdminOrganization.getAdminOrgByReference(vclient, adminOrgRef);
			} catch (VCloudException e) {
				throw new XSBException(e.getMessage(), e);
			}
			
			if (adminOrg != null) {
				adminOrgs.add(createAdminOrg(adminOrg));
			}
		}

		return adminOrgs;
	}

	/**
	 * Finds the org by scanning all admin org references and matching orgId against the last
	 * segment of each href, not by an SDK lookup by id; e.g. an href ending in "/org/abc" matches
	 * orgId "ABC" because the comparison ignores case, and the first match wins.
	 */
	@Override
	public VCDAdminOrg getOrg(VcloudClient vclient, String orgId) {
		VCDAdminOrg org;
		AdminOrganization adminOrg = null;
		String hrefOrgId;
		
		try {
			VcloudAdmin admin = vclient.getVcloudAdmin();
			HashMap<String, ReferenceType> adminOrgsMap = admin.getAdminOrgRefsByName();		

			for (Map.Entry<String, ReferenceType> entry : adminOrgsMap.entrySet()) {
				ReferenceType orgRef = entry.getValue();
				String href = orgRef.getHref();
				// the org id is the last path segment of the href
				String[] hrefTokens = href.split("/");
				hrefOrgId = hrefTokens[hrefTokens.length - 1];
				if (hrefOrgId.equalsIgnoreCase(orgId)) {
					adminOrg = AdminOrganization.getAdminOrgByReference(vclient, orgRef);
					break;
				}
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		
		// An unknown orgId returns an empty VCDAdminOrg with no fields set instead of null or an
		// exception, so callers must inspect the fields to detect a miss.
		if (adminOrg == null) {
			logger.info("adminOrg not found for orgId: " + orgId);
			org = new VCDAdminOrg();
		} else {
			org = createAdminOrg(adminOrg);
		}
		
		return org;
	}

	/**
	 * Copies the resource fields and the deployed and stored VM quotas from the general settings;
	 * the org id is stored as the resource reports it, with no prefix removed.
	 */
	private VCDAdminOrg createAdminOrg(AdminOrganization adminOrg) {
		VCDAdminOrg org = new VCDAdminOrg();
		org.setOrgId(adminOrg.getResource().getId());
		org.setDescription(adminOrg.getResource().getDescription());
		org.setFullname(adminOrg.getResource().getFullName());
		org.setName(adminOrg.getResource().getName());
		org.setEnabled(adminOrg.getResource().isIsEnabled());

		VCDOrgSettings orgSettings = new VCDOrgSettings();
		orgSettings.setDeployedVmQuota(adminOrg.getGeneralSettings().getDeployedVMQuota());
		orgSettings.setStoredVmQuota(adminOrg.getGeneralSettings().getStoredVmQuota());
		org.setSettings(orgSettings);
		return org;
	}

	/**
	 * Resolves the org by its prefixed id, then loads each VDC by reference; every result is
	 * tagged with the caller's bare orgId, and any SDK failure aborts the whole listing.
	 */
	@Override
	public Set<VCDVdc> getVdcs(VcloudClient vclient, String orgId) {
		Set<VCDVdc> vdcs = new HashSet<VCDVdc>();
		Organization org = null;
		try {
			org = Organization.getOrganizationById(vclient, URN_VCLOUD_ORG + orgId);
			for (ReferenceType vdcRef : org.getVdcRefs()) {
				Vdc vdc = Vdc.getVdcByReference(vclient, vdcRef);
				VdcType vdcParams = vdc.getResource();
				vdcs.add(createVCDVdc(vdcParams, orgId));
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return vdcs;
	}

	/**
	 * Loads the VDC, then its owning org through the VDC's org reference, only to recover the org
	 * id for the result.
	 */
	@Override
	public VCDVdc getVdc(VcloudClient vclient, String vdcId) {
		Organization org = null;
		String orgId = null;
		Vdc vdc = null;
		VdcType vdcParams = null;
		try {
			vdc = Vdc.getVdcById(vclient, URN_VCLOUD_VDC + vdcId);
			vdcParams = vdc.getResource();
			org = Organization.getOrganizationByReference(vclient, vdc.getOrgReference());
			orgId = org.getResource().getId();
			// String.replace removes every occurrence of the prefix, e.g. "urn:vcloud:org:abc"
			// becomes "abc", the same bare form getVdcs receives from its caller.
			orgId = orgId.replace(URN_VCLOUD_ORG, "");
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return createVCDVdc(vdcParams, orgId);
	}

	/**
	 * Copies the scalar fields, then builds the compute (cpu and memory) and storage capacity
	 * objects, which replace the null capacities set first; the compute capacity, its cpu and
	 * memory parts, and the storage capacity are dereferenced directly and must be non-null.
	 */
	private VCDVdc createVCDVdc(VdcType vdcParams, String orgId) {
		VCDVdc vdc = new VCDVdc();
		vdc.setAllocationModel(vdcParams.getAllocationModel());
		vdc.setComputeCapacity(null);
		vdc.setDescription(vdcParams.getDescription());
		vdc.setIsEnabled(vdcParams.isIsEnabled());
		vdc.setStatus(vdcParams.getStatus());
		vdc.setName(vdcParams.getName());
		vdc.setNetworkQuota(vdcParams.getNetworkQuota());
		vdc.setNicQuota(vdcParams.getNicQuota());
		vdc.setStorageCapacity(null);
		vdc.setVdcId(vdcParams.getId());
		vdc.setVmQuota(vdcParams.getVmQuota());

		// Cpu and memory each get the same five values from the SDK: allocated, limit, overhead,
		// used and units.
		VCDVdcComputeCapacity vdcComputeCapacity = new VCDVdcComputeCapacity();
		VCDVdcCapacityUsage cpu = new VCDVdcCapacityUsage();
		VCDVdcCapacityUsage memory = new VCDVdcCapacityUsage();
		cpu.setAllocated(vdcParams.getComputeCapacity().getCpu().getAllocated());
		cpu.setLimit(vdcParams.getComputeCapacity().getCpu().getLimit());
		cpu.setOverhead(vdcParams.getComputeCapacity().getCpu().getOverhead());
		cpu.setUsed(vdcParams.getComputeCapacity().getCpu().getUsed());
		cpu.setUnits(vdcParams.getComputeCapacity().getCpu().getUnits());
		memory.setAllocated(vdcParams.getComputeCapacity().getMemory().getAllocated());
		memory.setLimit(vdcParams.getComputeCapacity().getMemory().getLimit());
		memory.setOverhead(vdcParams.getComputeCapacity().getMemory().getOverhead());
		memory.setUsed(vdcParams.getComputeCapacity().getMemory().getUsed());
		memory.setUnits(vdcParams.getComputeCapacity().getMemory().getUnits());
		vdcComputeCapacity.setCpu(cpu);
		vdcComputeCapacity.setMemory(memory);
		vdc.setComputeCapacity(vdcComputeCapacity);

		VCDVdcCapacityUsage vdcStorageCapacity = new VCDVdcCapacityUsage();
		vdcStorageCapacity.setAllocated(vdcParams.getStorageCapacity().getAllocated());
		vdcStorageCapacity.setLimit(vdcParams.getStorageCapacity().getLimit());
		vdcStorageCapacity.setOverhead(vdcParams.getStorageCapacity().getOverhead());
		vdcStorageCapacity.setUnits(vdcParams.getStorageCapacity().getUnits());
		vdcStorageCapacity.setUsed(vdcParams.getStorageCapacity().getUsed());
		vdc.setStorageCapacity(vdcStorageCapacity);

		// orgId comes from the caller and is already bare on both paths, from getVdcs and from
		// getVdc.
		vdc.setOrgId(orgId);
		return vdc;
	}

	/**
	 * Same pattern as getVdcs one level down: the VDC is loaded by prefixed id, then each vApp by
	 * reference, and each result is tagged with the bare vdcId.
	 */
	@Override
	public Set<VCDVapp> getVapps(VcloudClient vclient, String vdcId) {
		Set<VCDVapp> vapps = new HashSet<VCDVapp>();
		Vdc vdc = null;
		try {
			vdc = Vdc.getVdcById(vclient, URN_VCLOUD_VDC + vdcId);
			for (ReferenceType vappRef : vdc.getVappRefs()) {
				Vapp vapp = Vapp.getVappByReference(vclient, vappRef);
				VAppType vappParams = vapp.getResource();
				vapps.add(createVCDVapp(vappParams, vdcId));
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return vapps;
	}

	/**
	 * Mirrors getVdc: loads the vApp, follows its VDC reference and strips the VDC prefix so the
	 * result carries a bare vdcId.
	 */
	@Override
	public VCDVapp getVapp(VcloudClient vclient, String vappId) {
		String vdcId = null;
		Vdc vdc = null;
		Vapp vapp = null;
		VAppType vappParams = null;
		try {
			vapp = Vapp.getVappById(vclient, URN_VCLOUD_VAPP + vappId);
			vappParams = vapp.getResource();
			vdc = Vdc.getVdcByReference(vclient, vapp.getVdcReference());
			vdcId = vdc.getResource().getId();
			vdcId = vdcId.replace(URN_VCLOUD_VDC, "");
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return createVCDVapp(vappParams, vdcId);
	}

	/**
	 * A null vappParams yields an empty VCDVapp with no vdcId set either, rather than an
	 * exception.
	 */
	private VCDVapp createVCDVapp(VAppType vappParams, String vdcId) {
		VCDVapp vapp = new VCDVapp();
		if (vappParams != null) {
			vapp.setDeployed(vappParams.isDeployed());
			vapp.setDescription(vappParams.getDescription());
			vapp.setName(vappParams.getName());
			vapp.setStatus(vappParams.getStatus());
			vapp.setVappId(vappParams.getId());
			vapp.setVdcId(vdcId);
		}
		return vapp;
	}

	/**
	 * Each child VM is converted by createVCDVm, which makes further SDK calls for network
	 * connections and the OS section, so an SDK failure on any one VM aborts the whole listing.
	 */
	@Override
	public Set<VCDVm> getVms(VcloudClient vclient, String vappId) {
		Set<VCDVm> vms = new HashSet<VCDVm>();
		Vapp vapp = null;
		try {
			vapp = Vapp.getVappById(vclient, URN_VCLOUD_VAPP + vappId);
			for (VM vm : vapp.getChildrenVms()) {
				vms.add(createVCDVm(vm, vappId));
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return vms;
	}

	/**
	 * Loads the VM, then its parent vApp only to read the vApp id and strip its prefix.
	 */
	@Override
	public VCDVm getVm(VcloudClient vclient, String vmId) {
		String vappId = null;
		Vapp vapp = null;
		VM vm = null;
		try {
			vm = VM.getVMById(vclient, URN_VCLOUD_VM + vmId);
			vapp = Vapp.getVappByReference(vclient, vm.getParentVappReference());
			vappId = vapp.getResource().getId();
			vappId = vappId.replace(URN_VCLOUD_VAPP, "");
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}
		return createVCDVm(vm, vappId);
	}

	/**
	 * Copies the VM's base fields, then its network connections, then its operating system
	 * section; a VCloudException from either section is rethrown as XSBException.
	 */
	private VCDVm createVCDVm(VM vm, String vappId) {
		VCDVm vcdVm = new VCDVm();

		VmType vmParams = vm.getResource();
		vcdVm.setDeployed(vmParams.isDeployed());
		vcdVm.setDescription(vmParams.getDescription());
		vcdVm.setName(vmParams.getName());
		vcdVm.setStatus(vmParams.getStatus());
		vcdVm.setVmId(vmParams.getId());
		vcdVm.setVappId(vappId);

		// Connections are kept in the order the SDK returns them; a VM without connections gets an
		// empty list, not null.
		List<VCDVmNetworkConnection> vcdVmNetConns = new ArrayList<VCDVmNetworkConnection>();
		try {
			Collection<NetworkConnectionType> vmNetConns = vm.getNetworkConnections();		
			for (NetworkConnectionType vmNetConn : vmNetConns) {
				VCDVmNetworkConnection vcdVmNetConn = new VCDVmNetworkConnection();
				vcdVmNetConn.setConnected(vmNetConn.isIsConnected());
				vcdVmNetConn.setIpAddress(vmNetConn.getIpAddress());
				vcdVmNetConn.setIpAddressAllocationMode(vmNetConn.getIpAddressAllocationMode());
				vcdVmNetConn.setMacAddress(vmNetConn.getMACAddress());
				vcdVmNetConn.setNeedsCustomization(vmNetConn.isNeedsCustomization());
				vcdVmNetConn.setNetwork(vmNetConn.getNetwork());
				vcdVmNetConn.setNetworkConnectionIndex(vmNetConn.getNetworkConnectionIndex());
				vcdVmNetConns.add(vcdVmNetConn);
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}

		vcdVm.setNetworkConnections(vcdVmNetConns);

		VCDVmOperatingSystem vcdVmOs = new VCDVmOperatingSystem();
		try {
			OperatingSystemSectionType vmOsSection = vm.getOperatingSystemSection();
			// Description and info are read through getValue directly, so the OS section and both
			// of these values must be non-null.
			vcdVmOs.setDescription(vmOsSection.getDescription().getValue());
			vcdVmOs.setId(vmOsSection.getId());
			vcdVmOs.setInfo(vmOsSection.getInfo().getValue());
			Map<QName, String> otherAttributes = vmOsSection.getOtherAttributes();
			// osType is taken from the first extra attribute whose local name matches; if none
			// matches, osType stays unset.
			for (Map.Entry<QName, String> entry : otherAttributes.entrySet()) {
				if (entry.getKey().getLocalPart().equals(OS_TYPE)) {
					vcdVmOs.setOsType(entry.getValue());
					break;
				}
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}

		vcdVm.setOperatingSystem(vcdVmOs);
		return vcdVm;
	}

	/**
	 * Loads the VM by prefixed id, skips every virtual disk that is not a hard disk, and copies
	 * the bus type, size, RASD descriptors and the host resource's busType attribute into each
	 * VCDHardDisk; a failure on any disk aborts the whole call.
	 */
	@Override
	public Set<VCDHardDisk> getVmDisks(VcloudClient vclient, String vmId) {
		Set<VCDHardDisk> disks = new HashSet<VCDHardDisk>();
		try {
			VM vm = VM.getVMById(vclient, URN_VCLOUD_VM + vmId);
			List <VirtualDisk> vdisks = vm.getDisks(); 
			for (VirtualDisk vdisk : vdisks) {
				if (!vdisk.isHardDisk()) {
					continue;
				}                
				VCDHardDisk disk = new VCDHardDisk();          
				try {	
					disk.setDiskBusType(vdisk.getHardDiskBusType());
					// hard disk size is reported in MB, stored in bytes
					disk.setDiskSize(vdisk.getHardDiskSize().longValue() * 1024L * 1024L);
					RASDType rasd = vdisk.getItemResource();
					disk.setAddressOnParent(rasd.getAddressOnParent().getValue());
					disk.setDescription(rasd.getDescription().getValue());
					disk.setElementName(rasd.getElementName().getValue());
					disk.setInstanceId(rasd.getInstanceID().getValue());                
					disk.setParent(rasd.getParent().getValue());
					List<CimString> hostResource = rasd.getHostResource();
					// Only the first host resource is inspected, and an empty host resource list
					// throws IndexOutOfBoundsException.
					Map<QName, String> otherAttributes = hostResource.get(0).getOtherAttributes();
					for (Map.Entry<QName, String> entry : otherAttributes.entrySet()) {

						// busType comes from this attribute and is kept separately from
						// diskBusType, which the SDK reports through getHardDiskBusType.
						if (entry.getKey().getLocalPart().equals(BUS_TYPE)) {
							disk.setBusType(entry.getValue());
							break;
						}
					}
				} catch (VCloudException e) {	
					throw new XSBException(e.getMessage(), e);
				}
				disks.add(disk);
			}
		} catch (VCloudException e) {
			throw new XSBException(e.getMessage(), e);
		}        
		return disks;
	}

	/**
	 * Fetches all hard disks of the VM through getVmDisks and returns the first whose instance id
	 * equals diskId exactly, so the match is case-sensitive, unlike getOrg; no match returns null,
	 * not an empty object.
	 */
	@Override
	public VCDHardDisk getVmDisk(VcloudClient vclient, String vmId, String diskId) {
		VCDHardDisk disk = null;
		Set<VCDHardDisk> disks = getVmDisks(vclient, vmId);		
		for (VCDHardDisk diskTmp : disks) {
			if (diskTmp.getInstanceId().equals(diskId)) {
				disk = diskTmp;
				break;
			}
		}
		return disk;
	}
}
