/*
 * Checks the AdminVdc wrapper against the sample cloud: the reference getters on a full vdc and on
 * one that lacks most references, fast provisioning, storage-profile removal, enabling and
 * disabling, deletion, and creating an edge gateway and a network inside the vdc. Each check after
 * a change fetches the vdc again through engineering(), so it sees the server's state rather than
 * a wrapper read before the change.
 */
package com.vmware.vcloud.sdk.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vmware.vcloud.api.rest.schema.GatewayType;
import com.vmware.vcloud.api.rest.schema.OrgVdcNetworkType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.VdcStorageProfileParamsType;
import com.vmware.vcloud.sdk.StandinSession;
import com.vmware.vcloud.sdk.VCloudException;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class AdminVdcTest extends StandinSession {

	private static final String ENGINEERING = "/api/admin/vdc/e8f4a901";
	private static final String FINANCE = "/api/admin/vdc/f2a6b7c3";

	private AdminVdc engineering() throws VCloudException {
		return AdminVdc.getAdminVdcByReference(client, ref(ENGINEERING));
	}

	/**
	 * Collects reference names into a set, so list checks ignore order and duplicates.
	 */
	private static Set<String> names(List<ReferenceType> refs) {
		return refs.stream().map(ReferenceType::getName).collect(Collectors.toSet());
	}

	@Test
	public void getAdminVdcAndItsReferences() throws Exception {
		AdminVdc vdc = AdminVdc.getAdminVdcById(client, "urn:vcloud:vdc:e8f4a901");
		assertEquals("ubuntu-template", vdc.getVappTemplateRefs().iterator().next().getName());
		assertEquals("ubuntu.iso", vdc.getMediaRefs().iterator().next().getName());
		assertEquals(Set.of("Web tier"), vdc.getVappRefsByName().keySet());
		assertEquals(1, vdc.getVappRefs().size());
		assertEquals("data-disk", vdc.getDiskRefs().iterator().next().getName());
		assertEquals(Set.of("eng-net", "eng-dmz"), vdc.getAdminOrgNetworkRefsByName().keySet());
		assertEquals(standin.getUrl() + "/api/admin/network/a1b2c3d5", vdc.getAdminOrgNetworkRefByName("eng-dmz").getHref());
		assertEquals("Gold", vdc.getAdminVdcStorageProfileRefs().iterator().next().getName());
		assertEquals(standin.getUrl() + "/api/admin/org/c5e01f2a", vdc.getAdminOrganizationReference().getHref());
		assertEquals(standin.getUrl() + "/api/vdc/e8f4a901", vdc.getVdcReference().getHref());
		assertEquals("pvdc-1", vdc.getProviderVdcRef().getName());
		assertEquals("pool-1", vdc.getNetworkPoolRef().getName());
		// The single resource-pool getter must give resgroup-10, while the map holds both pools
		// keyed by moref.
		assertEquals("resgroup-10", vdc.getResourcePoolVimRef().getMoRef());
		assertEquals(Set.of("resgroup-10", "resgroup-11"), vdc.getResourcePoolVimRefsByMoref().keySet());
	}

	@Test
	public void missingReferencesThrow() throws Exception {
		AdminVdc vdc = AdminVdc.getAdminVdcByReference(client, ref(FINANCE));
		assertTrue(vdc.getVappRefs().isEmpty());
		// The provider vdc getter gives null when the reference is missing, whereas the other
		// reference getters below throw VCloudException.
		assertNull(vdc.getProviderVdcRef());
		assertThrows(VCloudException.class, vdc::getAdminOrganizationReference);
		assertThrows(VCloudException.class, vdc::getVdcReference);
		assertThrows(VCloudException.class, vdc::getNetworkPoolRef);
		assertThrows(VCloudException.class, vdc::getResourcePoolVimRef);
		assertThrows(VCloudException.class, vdc::getResourcePoolVimRefsByMoref);
	}

	@Test
	public void updateAndFastProvisioning() throws Exception {
		engineering().enableFastProvisioning().waitForTask(0);
		assertTrue(engineering().getResource().isUsesFastProvisioning());
		engineering().disableFastProvisioning().waitForTask(0);
		assertFalse(engineering().getResource().isUsesFastProvisioning());
		// The server reads only the RemoveStorageProfile elements of this body and strips its own
		// URL from hrefs before parsing. The removed href thus becomes
		// /api/vdcStorageProfile/5a5a0001, matches the stored VdcStorageProfile reference and
		// leaves the list empty.
		engineering().updateAdminVdcStorageProfiles(List.of(new VdcStorageProfileParamsType()), List.of(ref("/api/vdcStorageProfile/5a5a0001")))
				.waitForTask(0);
		assertTrue(engineering().getAdminVdcStorageProfileRefs().isEmpty());
	}

	@Test
	public void enableAndDisable() throws Exception {
		// Enable and disable answer 204 with no task; the server sets IsEnabled to true or false
		// from the path's last segment. The instance and static forms alternate so that both are
		// covered.
		engineering().disable();
		assertFalse(engineering().getResource().isIsEnabled());
		AdminVdc.enable(client, ref(ENGINEERING));
		assertTrue(engineering().getResource().isIsEnabled());
		AdminVdc.disable(client, ref(ENGINEERING));
		assertFalse(engineering().getResource().isIsEnabled());
		engineering().enable();
		assertTrue(engineering().getResource().isIsEnabled());
	}

	@Test
	public void delete() throws Exception {
		engineering().delete().waitForTask(0);
		// After the delete the server has no document at the path and answers 404, so the fetch
		// throws.
		assertThrows(VCloudException.class, this::engineering);
		AdminVdc.delete(client, ref(FINANCE)).waitForTask(0);
		assertThrows(VCloudException.class, () -> AdminVdc.getAdminVdcByReference(client, ref(FINANCE)));
	}

	@Test
	public void createEdgeGatewayAndNetwork() throws Exception {
		GatewayType gatewayParams = new GatewayType();
		gatewayParams.setName("eng-edge-2");
		EdgeGateway gateway = engineering().createEdgeGateway(gatewayParams);
		assertEquals("eng-edge-2", gateway.getResource().getName());
		// The server appends a Reference named after the created element to the collection it was
		// posted to, so both gateways are listed.
		assertEquals(Set.of("eng-edge", "eng-edge-2"), names(engineering().getEdgeGatewayRefs().getReferences()));

		OrgVdcNetworkType networkParams = new OrgVdcNetworkType();
		networkParams.setName("eng-test");
		AdminOrgVdcNetwork network = engineering().createOrgVdcNetwork(networkParams);
		// The server gave the new network an id made of urn:vcloud:, its lower-cased element name
		// and a new UUID, and the lookup by that URN must find it.
		AdminOrgVdcNetwork byId = AdminOrgVdcNetwork.getOrgVdcNetworkById(client, network.getResource().getId());
		assertEquals("eng-test", byId.getResource().getName());
		// This works because the server puts a Link with rel up into each created element,
		// pointing to the document one path segment above the collection.
		assertEquals(standin.getUrl() + ENGINEERING, byId.getAdminVdcReference().getHref());
		assertEquals(Set.of("eng-net", "eng-dmz", "eng-test"), names(engineering().getOrgVdcNetworkRefs().getReferences()));
	}
}
