/*
 * Integration tests of VcloudProviderImpl against a VcdStandin server that is started once for the
 * class, with one admin session shared by most tests. Each test reads a fixed inventory through
 * the provider and checks how the SDK data lands in the VCD types, including which ids carry the
 * full urn and which carry only the bare last segment. The failure cases check that errors reach
 * the caller as XSBException carrying the server's or the TLS layer's message. Tests that close a
 * session or expect a login to fail open their own, so the shared client stays logged in for the
 * rest.
 */
package com.melrotra.dp.xsb.vcloudprovider.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.melrotra.dp.xsb.commons.XSBException;
import com.melrotra.dp.xsb.vcdstandin.VcdStandin;
import com.melrotra.dp.xsb.vcloudprovider.VcloudProvider;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDAdminOrg;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDHardDisk;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVapp;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVdc;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVm;
import com.melrotra.dp.xsb.vcloudprovider.type.VCDVmNetworkConnection;
import com.vmware.vcloud.sdk.VcloudClient;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VcloudProviderImplTest {

	/**
	 * Static so that the server and the session opened in start live across all test methods.
	 * JUnit makes a new class instance per test, so provider can be an instance field but these
	 * two cannot.
	 */
	private static VcdStandin standin;
	private static VcloudClient client;
	private final VcloudProvider provider = new VcloudProviderImpl();

	@BeforeClass
	public static void start() throws Exception {
		standin = new VcdStandin(0, null);
		client = new VcloudProviderImpl().openSession(standin.getUrl(), "admin@System", "secret");
	}

	@AfterClass
	public static void stop() {
		standin.stop();
	}

	/**
	 * Keys the set by a derived name so tests can look items up whatever the set's iteration
	 * order. Collectors.toMap throws IllegalStateException on a duplicate key, so two items with
	 * the same name fail the test.
	 */
	private static <T> Map<String, T> byName(Set<T> items, Function<T, String> name) {
		return items.stream().collect(Collectors.toMap(name, Function.identity()));
	}

	@Test
	public void closeSessionEndsTheSession() {
		// A separate session is used here because closing the shared client would break every
		// later test.
		VcloudClient session = provider.openSession(standin.getUrl(), "admin@System", "secret");
		assertEquals(2, provider.getOrgs(session).size());
		provider.closeSession(session);
		// Once the session is closed, the same client can no longer list organizations, and the
		// failure reaches the caller wrapped as XSBException.
		assertThrows(XSBException.class, () -> provider.getOrgs(session));
	}

	@Test
	public void wrongPasswordFailsToOpenSession() {
		XSBException e = assertThrows(XSBException.class,
				() -> provider.openSession(standin.getUrl(), "admin@System", "wrong"));
		assertEquals("Wrong user name or password", e.getMessage());
	}

	@Test
	public void untrustedCertificateFailsToOpenSession() {
		// System.clearProperty returns the previous value, which is kept for the finally block.
		// With both properties cleared the JVM's default trust store is used, and the test expects
		// that store not to trust the server's certificate, so the handshake fails with a PKIX
		// error.
		String trustStore = System.clearProperty("javax.net.ssl.trustStore");
		String trustStorePassword = System.clearProperty("javax.net.ssl.trustStorePassword");
		try {
			XSBException e = assertThrows(XSBException.class,
					() -> provider.openSession(standin.getUrl(), "admin@System", "secret"));
			assertTrue(e.getMessage(), e.getMessage().contains("PKIX path building failed"));
		} finally {
			// System.setProperty throws NullPointerException on a null value, so this restore
			// needs both properties to have been set before the test ran.
			System.setProperty("javax.net.ssl.trustStore", trustStore);
			System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword);
		}
	}

	@Test
	public void getOrgsAndGetOrg() {
		VCDAdminOrg finance = byName(provider.getOrgs(client), VCDAdminOrg::getName).get("Finance");
		// getOrgs reports the full urn as orgId, while getOrg below is called with only its last
		// segment.
		assertEquals("urn:vcloud:org:d7b31c4e", finance.getOrgId());
		assertFalse(finance.isEnabled());
		assertEquals(5, finance.getSettings().getDeployedVmQuota());

		VCDAdminOrg engineering = provider.getOrg(client, "c5e01f2a");
		assertEquals("Engineering Department", engineering.getFullname());
		assertTrue(engineering.isEnabled());
		assertEquals(20, engineering.getSettings().getStoredVmQuota());
	}

	@Test
	public void getVdcsAndGetVdc() {
		Set<VCDVdc> vdcs = provider.getVdcs(client, "c5e01f2a");
		assertEquals(1, vdcs.size());
		VCDVdc vdc = vdcs.iterator().next();
		assertEquals("Engineering VDC", vdc.getName());
		// A VDC's orgId is the bare id ("c5e01f2a"), not the urn form that VCDAdminOrg.getOrgId
		// returns.
		assertEquals("c5e01f2a", vdc.getOrgId());
		assertEquals(10000, vdc.getComputeCapacity().getCpu().getLimit());
		assertEquals(120, vdc.getComputeCapacity().getMemory().getOverhead());
		assertEquals(61440, vdc.getStorageCapacity().getUsed());
		assertEquals(50, vdc.getVmQuota());

		VCDVdc finance = provider.getVdc(client, "f2a6b7c3");
		assertEquals("d7b31c4e", finance.getOrgId());
		assertEquals("AllocationVApp", finance.getAllocationModel());
		assertFalse(finance.isIsEnabled());
	}

	@Test
	public void getVappsAndGetVapp() {
		Set<VCDVapp> vapps = provider.getVapps(client, "e8f4a901");
		assertEquals(1, vapps.size());
		assertEquals("Web tier", vapps.iterator().next().getName());
		// A VDC with no vApps gives an empty set, not null.
		assertTrue(provider.getVapps(client, "f2a6b7c3").isEmpty());

		VCDVapp vapp = provider.getVapp(client, "b3c4d5e6");
		assertEquals("e8f4a901", vapp.getVdcId());
		assertEquals(4, vapp.getStatus());
		assertTrue(vapp.isDeployed());
	}

	@Test
	public void getVmsAndGetVm() {
		Map<String, VCDVm> vms = byName(provider.getVms(client, "b3c4d5e6"), VCDVm::getName);
		assertEquals(2, vms.size());
		assertEquals("windows8Server64Guest", vms.get("web02").getOperatingSystem().getOsType());

		VCDVm vm = provider.getVm(client, "11aa22bb");
		assertEquals("b3c4d5e6", vm.getVappId());
		assertEquals("ubuntu64Guest", vm.getOperatingSystem().getOsType());
		assertEquals(94, vm.getOperatingSystem().getId());
		assertEquals(2, vm.getNetworkConnections().size());
		// Position 1 in the list holds the connection whose networkConnectionIndex is also 1, so
		// this check relies on the list keeping the server's order.
		VCDVmNetworkConnection dmz = vm.getNetworkConnections().get(1);
		assertEquals("eng-dmz", dmz.getNetwork());
		assertEquals(1, dmz.getNetworkConnectionIndex());
		assertEquals("00:50:56:01:00:02", dmz.getMacAddress());
		assertFalse(dmz.isConnected());
		assertTrue(dmz.isNeedsCustomization());
	}

	@Test
	public void getVmDisksAndGetVmDisk() {
		Map<String, VCDHardDisk> disks = byName(provider.getVmDisks(client, "11aa22bb"), VCDHardDisk::getInstanceId);
		assertEquals(Set.of("2000", "2001"), disks.keySet());
		// The L suffix on 16384L makes the product long: 16384 * 1024 * 1024 = 17179869184, which
		// would overflow int arithmetic, whose limit is 2147483647.
		assertEquals(Long.valueOf(16384L * 1024 * 1024), disks.get("2000").getDiskSize());
		assertEquals("lsilogic", disks.get("2000").getDiskBusType());
		// For disk 2000, getDiskBusType gives the bus subtype name ("lsilogic") while getBusType
		// gives the bus type as a string code ("6").
		assertEquals("6", disks.get("2000").getBusType());

		VCDHardDisk disk = provider.getVmDisk(client, "11aa22bb", "2001");
		assertEquals("Hard disk 2", disk.getElementName());
		assertEquals("ide", disk.getDiskBusType());
		assertEquals("5", disk.getBusType());
		assertEquals("1", disk.getAddressOnParent());
	}

	@Test
	public void unknownIds() {
		// The three unknown-id lookups behave differently. An unknown org gives an object with a
		// null orgId, an unknown VDC throws XSBException, and an unknown disk on a known VM gives
		// null.
		assertNull(provider.getOrg(client, "00000000").getOrgId());
		assertThrows(XSBException.class, () -> provider.getVdc(client, "00000000"));
		assertNull(provider.getVmDisk(client, "11aa22bb", "3000"));
	}
}
