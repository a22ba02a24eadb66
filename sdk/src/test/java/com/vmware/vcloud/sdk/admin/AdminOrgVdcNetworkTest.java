/*
 * Checks the admin wrapper for org vdc networks against the sample cloud. It reads a network by
 * URN and by reference, with its fence mode, vdc reference and allocated addresses. It then
 * updates, resets and deletes networks and checks each change on the server.
 */
package com.vmware.vcloud.sdk.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vmware.vcloud.api.rest.schema.OrgVdcNetworkType;
import com.vmware.vcloud.sdk.AllocatedIpAddress;
import com.vmware.vcloud.sdk.StandinSession;
import com.vmware.vcloud.sdk.VCloudException;

import java.util.List;

import org.junit.Test;

public class AdminOrgVdcNetworkTest extends StandinSession {

	private static final String ENG_NET = "/api/admin/network/a1b2c3d4";
	private static final String ENG_DMZ = "/api/admin/network/a1b2c3d5";

	@Test
	public void getNetworkAndItsAddresses() throws Exception {
		AdminOrgVdcNetwork network = AdminOrgVdcNetwork.getOrgVdcNetworkById(client, "urn:vcloud:network:a1b2c3d4");
		assertEquals("natRouted", network.getConfiguration().getFenceMode());
		assertEquals(standin.getUrl() + "/api/admin/vdc/e8f4a901", network.getAdminVdcReference().getHref());
		List<AllocatedIpAddress> addresses = network.getAllocatedAddresses();
		assertEquals(2, addresses.size());
		assertEquals("192.168.10.12", addresses.get(1).getResource().getIpAddress());

		AdminOrgVdcNetwork dmz = AdminOrgVdcNetwork.getOrgVdcNetworkByReference(client, ref(ENG_DMZ));
		assertThrows(VCloudException.class, dmz::getAdminVdcReference);
	}

	@Test
	public void updateResetAndDelete() throws Exception {
		AdminOrgVdcNetwork network = AdminOrgVdcNetwork.getOrgVdcNetworkByReference(client, ref(ENG_NET));
		OrgVdcNetworkType update = network.getResource();
		update.setName("eng-net-2");
		network.updateOrgVdcNetwork(update).waitForTask(0);
		assertEquals("eng-net-2", AdminOrgVdcNetwork.getOrgVdcNetworkByReference(client, ref(ENG_NET)).getResource().getName());

		// The server answers a reset with a task whose status is already success, so these waits
		// return at once.
		network.reset().waitForTask(0);
		AdminOrgVdcNetwork.reset(client, ref(ENG_DMZ)).waitForTask(0);

		network.delete().waitForTask(0);
		AdminOrgVdcNetwork.delete(client, ref(ENG_DMZ)).waitForTask(0);
		// The server's DELETE drops the document and every Reference to its path in all other
		// stored documents. So this lookup fails, a reset finds no target and answers 404, and the
		// vdc lists no networks.
		assertThrows(VCloudException.class, () -> AdminOrgVdcNetwork.getOrgVdcNetworkByReference(client, ref(ENG_NET)));
		assertThrows(VCloudException.class, () -> AdminOrgVdcNetwork.reset(client, ref(ENG_DMZ)));
		assertTrue(AdminVdc.getAdminVdcByReference(client, ref("/api/admin/vdc/e8f4a901")).getOrgVdcNetworkRefs().getReferences().isEmpty());
	}
}
