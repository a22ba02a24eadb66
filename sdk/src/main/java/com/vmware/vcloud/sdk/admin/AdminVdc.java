/*
 * Wraps an admin VDC resource. It also gives access to what the VDC contains and to the operations
 * that change it. Construction runs sortEntityAndNetworkRefs_v1_5 once. That method splits the
 * resource's embedded references into per-kind lists and name-keyed maps, and caches selected
 * links and the primary resource pool. Most getters are therefore in-memory reads of that
 * snapshot, while getResourcePoolVimRefsByMoref and the two ref queries go back to the server.
 * Methods that change the VDC build URLs from its href and send requests through SdkUtil; those
 * answered with tasks return Task, while enable and disable expect 204 No Content and return
 * nothing. The create methods post to child collections and wrap the created entity.
 */
package com.vmware.vcloud.sdk.admin;

import com.vmware.vcloud.api.rest.schema.AdminVdcType;
import com.vmware.vcloud.api.rest.schema.AvailableNetworksType;
import com.vmware.vcloud.api.rest.schema.GatewayType;
import com.vmware.vcloud.api.rest.schema.LinkType;
import com.vmware.vcloud.api.rest.schema.ObjectFactory;
import com.vmware.vcloud.api.rest.schema.OrgVdcNetworkType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.ResourceEntitiesType;
import com.vmware.vcloud.api.rest.schema.ResourceReferenceType;
import com.vmware.vcloud.api.rest.schema.TaskType;
import com.vmware.vcloud.api.rest.schema.UpdateVdcStorageProfilesType;
import com.vmware.vcloud.api.rest.schema.VCloudExtensionType;
import com.vmware.vcloud.api.rest.schema.VdcStorageProfileParamsType;
import com.vmware.vcloud.api.rest.schema.extension.OrganizationResourcePoolSetType;
import com.vmware.vcloud.api.rest.schema.extension.VimObjectRefType;
import com.vmware.vcloud.sdk.JAXBUtil;
import com.vmware.vcloud.sdk.ReferenceResult;
import com.vmware.vcloud.sdk.SdkUtil;
import com.vmware.vcloud.sdk.Task;
import com.vmware.vcloud.sdk.VCloudException;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.VcloudEntity;
import com.vmware.vcloud.sdk.constants.SdkMessage;
import com.vmware.vcloud.sdk.constants.VimObjectTypeEnum;
import com.vmware.vcloud.sdk.constants.query.FormatType;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

public class AdminVdc extends VcloudEntity<AdminVdcType>
{
	
	/**
	 * Logging infrastructure
	 */
	private static Logger logger = Logger.getLogger("com.vmware.vcloud.sdk");

	/**
	 * The reference collections and maps below are created and filled only by
	 * sortEntityAndNetworkRefs_v1_5. Getters hand out these same instances, so changes a caller
	 * makes to them show up in this object.
	 */
	private Collection<ReferenceType> vappTemplateRefs;

	private Collection<ReferenceType> mediaRefs;

	private Collection<ReferenceType> storageProfileRefs;

	private Collection<ReferenceType> diskRefs;

	/**
	 * Keyed by vApp name. A later vApp with the same name replaces the earlier one, so duplicate
	 * names leave only one reference in this map and in getVappRefs.
	 */
	private HashMap<String, ReferenceType> vappRefsByName;

	/**
	 * Keyed by network name from AvailableNetworks. As with vApps, a repeated name keeps only the
	 * last reference.
	 */
	private HashMap<String, ReferenceType> orgNetworkRefsByName;

	private ReferenceType adminOrgReference;

	private ReferenceType vdcReference;

	/**
	 * Stays null unless some vCloud extension on the resource carries a VimObjectRef of
	 * resource-pool type; in that case getResourcePoolVimRef throws.
	 */
	private VimObjectRefType primaryResourcePoolVimRef;

	/**
	 * Cached "down" link to the resource pool set. getResourcePoolVimRefsByMoref needs it to know
	 * where to send its GET.
	 */
	private ReferenceType orgVdcResourcePoolsRef;

	AdminVdc(VcloudClient vcloudClient, AdminVdcType adminVdcType_v1_5)
	{
		super(vcloudClient, adminVdcType_v1_5);
		sortEntityAndNetworkRefs_v1_5();
		
	}

	public static AdminVdc getAdminVdcByReference(VcloudClient vcloudClient, ReferenceType vdcRef)
			throws VCloudException
	{
		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_URL_MSG) + " - "
				+ vdcRef.getHref());

		return new AdminVdc(vcloudClient, (AdminVdcType) getResourceByReference(vcloudClient, vdcRef));
	}

	public static AdminVdc getAdminVdcById(VcloudClient vcloudClient, String vCloudId) throws VCloudException
	{
		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_VCLOUD_ID_MSG) + " - "
				+ vCloudId);

 		return new AdminVdc(vcloudClient, (AdminVdcType) getEntityById(vcloudClient, vCloudId, "application/vnd.vmware.admin.vdc+xml"));
	}

	/**
	 * Marshals the given AdminVdcType and PUTs it to this VDC's href, expecting 202 Accepted. The
	 * fast-provisioning toggles send through this method as well.
	 */
	public Task updateAdminVdc(AdminVdcType adminVdcType) throws VCloudException
	{
		ObjectFactory of = new ObjectFactory();
		String adminVdcUpdateUrl = getReference().getHref();

		String adminVdcUpdateRequestXmlString = JAXBUtil
				.marshal(of.createAdminVdc(adminVdcType));

		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.PUT_URL_MSG) + " - "
				+ adminVdcUpdateUrl);

		return new Task(getVcloudClient(), (TaskType) SdkUtil.put(getVcloudClient(),
				adminVdcUpdateUrl, adminVdcUpdateRequestXmlString,
				"application/vnd.vmware.admin.vdc+xml", HttpURLConnection.HTTP_ACCEPTED));
	}


	public Task delete() throws VCloudException
	{
		String adminVdcUrl = getReference().getHref();
		return deleteAdminVdc(getVcloudClient(), adminVdcUrl);
	}

	public static Task delete(
			VcloudClient vcloudClient, ReferenceType adminVdcRef) throws VCloudException
	{
		return deleteAdminVdc(vcloudClient, adminVdcRef.getHref());
	}

	private static Task deleteAdminVdc(VcloudClient vcloudClient, String adminVdcUrl) throws VCloudException
	{
		return new Task(vcloudClient, (TaskType) SdkUtil.delete(vcloudClient, adminVdcUrl,
				HttpURLConnection.HTTP_ACCEPTED));
	}
	

	/**
	 * POSTs with no body to "/action/enable" and expects 204 No Content. No task is returned, so
	 * the call simply returns once the request completes.
	 */
	public void enable() throws VCloudException
	{
		String enableURL = getReference().getHref() + "/action/enable";

		executeVdcAction(getVcloudClient(), enableURL, null, null, HttpURLConnection.HTTP_NO_CONTENT);

	}
	
	public static void enable(VcloudClient vcloudClient, ReferenceType adminVdcRef) throws VCloudException
	{
		String enableURL = adminVdcRef.getHref() + "/action/enable";

		executeVdcAction(vcloudClient, enableURL, null, null, HttpURLConnection.HTTP_NO_CONTENT);

	}

	/**
	 * Mirrors enable, but uses "/action/disable"; the same 204 No Content answer is expected.
	 */
	public void disable() throws VCloudException
	{
		String disableUrl = getReference().getHref() + "/action/disable";

		executeVdcAction(getVcloudClient(), disableUrl, null, null, HttpURLConnection.HTTP_NO_CONTENT);

	}
	
	public static void disable(VcloudClient vcloudClient, ReferenceType adminVdcRef) throws VCloudException
	{
		String disableUrl = adminVdcRef.getHref() + "/action/disable";

		executeVdcAction(vcloudClient, disableUrl, null, null, HttpURLConnection.HTTP_NO_CONTENT);

	}
	
	/**
	 * Sets the flag on the object returned by getResource and sends that whole object back through
	 * updateAdminVdc. Any other field values held in it are re-sent along with the flag.
	 */
	public Task enableFastProvisioning() throws VCloudException
	{
		AdminVdcType adminVdcType = getResource();
		adminVdcType.setUsesFastProvisioning(true);
		return updateAdminVdc(adminVdcType);
	}

	public Task disableFastProvisioning() throws VCloudException
	{
		AdminVdcType adminVdcType = getResource();
	adminVdcType.setUsesFastProvisioning(false);
		return updateAdminVdc(adminVdcType);
	}
	
	
	/**
	 * Whatever SdkUtil.post returns is discarded; only the URL, optional body and expected status
	 * code are passed on. Both enable and disable send a null body and content type.
	 */
	private static void executeVdcAction(VcloudClient vcloudClient, String vdcActionUrl, String content,
			String contentType, int statusCode)
			throws VCloudException
	{
		SdkUtil.post(vcloudClient, vdcActionUrl, content, contentType,
				statusCode);

	}

	public ReferenceType getAdminOrganizationReference() throws VCloudException
	{
		if (adminOrgReference != null)
			return adminOrgReference;
		else
			throw new VCloudException(SdkUtil
					.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));
	}

	public ReferenceType getVdcReference() throws VCloudException
	{
		if (vdcReference != null)
			return vdcReference;
		else
			throw new VCloudException(SdkUtil
					.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));
	}

	public VimObjectRefType getResourcePoolVimRef() throws VCloudException
	{
		if (primaryResourcePoolVimRef != null)
			return primaryResourcePoolVimRef;
		else
			throw new VCloudException(SdkUtil
					.getI18nString(SdkMessage.VIM_OBJECT_REF_NOT_FOUND_MSG));
	}

	/**
	 * Throws before any request when no resource-pool-set link was cached. Otherwise it GETs that
	 * set on every call, expecting 200 OK, and returns a fresh map keyed by moref. If two entries
	 * share a moref, the later one replaces the earlier.
	 */
	public HashMap<String, VimObjectRefType> getResourcePoolVimRefsByMoref() throws VCloudException
	{
		if (orgVdcResourcePoolsRef == null)
			throw new VCloudException(SdkUtil
					.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));

		OrganizationResourcePoolSetType organizationResourcePoolSet = (OrganizationResourcePoolSetType) SdkUtil
				.get(getVcloudClient(), orgVdcResourcePoolsRef.getHref(),
						HttpURLConnection.HTTP_OK);

		HashMap<String, VimObjectRefType> orgVdcResourcePoolVimRefsByMoref = new HashMap<String, VimObjectRefType>();

		for (VimObjectRefType resourcePoolVimObjectRef : organizationResourcePoolSet
				.getResourcePoolVimObjectRef())
		{

			orgVdcResourcePoolVimRefsByMoref.put(resourcePoolVimObjectRef.getMoRef(),
					resourcePoolVimObjectRef);
		}
		return orgVdcResourcePoolVimRefsByMoref;

	}

	/**
	 * The collections are created before any null check, so getters return empty collections
	 * rather than null when the resource lists no entities, networks or profiles.
	 */
	private void sortEntityAndNetworkRefs_v1_5()
	{
		vappTemplateRefs = new ArrayList<ReferenceType>();
		mediaRefs = new ArrayList<ReferenceType>();
		vappRefsByName = new HashMap<String, ReferenceType>();
		orgNetworkRefsByName = new HashMap<String, ReferenceType>();
		storageProfileRefs = new ArrayList<ReferenceType>();
		diskRefs = new ArrayList<ReferenceType>();
		if (getResource().getResourceEntities() != null)
		{

			ResourceEntitiesType resEntities = getResource().getResourceEntities();
			List<ResourceReferenceType> entities = resEntities.getResourceEntity();

			if (entities != null)
			{

				// Sorts each entity by its media type. vApp templates, media and disks go to
				// lists, and vApps go into the name map. Any other type is only logged as a
				// warning and dropped, so it is reachable from none of the getters.
				for (ResourceReferenceType entity : entities)
				{

					if (entity.getType()
							.equals("application/vnd.vmware.vcloud.vAppTemplate+xml"))
					{
						vappTemplateRefs.add(entity);
					}
					else if (entity.getType()
							.equals("application/vnd.vmware.vcloud.media+xml"))
					{
						mediaRefs.add(entity);
					}
					else if (entity.getType()
							.equals("application/vnd.vmware.vcloud.vApp+xml"))
					{
						vappRefsByName.put(entity.getName(), entity);
					}

					else if (entity.getType().equals(
							"application/vnd.vmware.vcloud.disk+xml"))
					{
						diskRefs.add(entity);
					}
					else
					{
						logger.log(
								Level.WARNING,
								SdkUtil.getI18nString(SdkMessage.UNKNOWN_REF_TYPE_MSG),
								entity.getType());
					}

				}
			}
		}
		if (getResource().getAvailableNetworks() != null)
		{
			AvailableNetworksType availableNetworksType = getResource()
					.getAvailableNetworks();

			if (availableNetworksType != null)
			{

				for (ReferenceType networkRef : availableNetworksType.getNetwork())
				{

					orgNetworkRefsByName.put(networkRef.getName(), networkRef);

				}
			}
		}

		// Three independent checks run on every link, so one pass fills all three cached
		// references. For each rel/type pair, the last matching link wins.
		for (LinkType adminVdcLink : getResource().getLink())
		{
			if (adminVdcLink.getRel().equals("up")
					&& adminVdcLink.getType().equals(
							"application/vnd.vmware.admin.organization+xml"))
			{
				adminOrgReference = adminVdcLink;
			}
			if (adminVdcLink.getRel().equals("alternate")
					&& adminVdcLink.getType().equals("application/vnd.vmware.vcloud.vdc+xml"))
			{
				vdcReference = adminVdcLink;
			}
			if (adminVdcLink.getRel().equals("down")
					&& adminVdcLink.getType().equals(
							"application/vnd.vmware.admin.OrganizationVdcResourcePoolSet+xml"))
			{
				orgVdcResourcePoolsRef = adminVdcLink;
			}
		}

		// Each element of an extension's any-content is read as a JAXBElement. The last one whose
		// value is a resource-pool VimObjectRef becomes the primary resource pool reference.
		for (VCloudExtensionType vcloudExtension : getResource().getVCloudExtension())
		{
			for (Object jaxbObject : vcloudExtension.getAny())
			{
				if (((JAXBElement<?>) jaxbObject).getValue() instanceof VimObjectRefType
						&& ((VimObjectRefType) ((JAXBElement<?>) jaxbObject).getValue())
								.getVimObjectType().equals(
										VimObjectTypeEnum.RESOURCE_POOL.value()))
				{
					primaryResourcePoolVimRef = (VimObjectRefType) ((JAXBElement<?>) jaxbObject)
							.getValue();
				}
			}
		}
		// Storage profile references are copied in order. If the resource has no profile section,
		// the list stays empty.
		if (getResource().getVdcStorageProfiles() != null)
		{
			for (ReferenceType ref : getResource().getVdcStorageProfiles()
					.getVdcStorageProfile())
			{
				this.storageProfileRefs.add(ref);
			}
		}
	}

	public HashMap<String, ReferenceType> getAdminOrgNetworkRefsByName()
	{
		return orgNetworkRefsByName;
	}

	public Collection<ReferenceType> getAdminOrgNetworkRefs()
	{
		return orgNetworkRefsByName.values();
	}
	
	public ReferenceType getAdminOrgNetworkRefByName(String name)
	{
		return orgNetworkRefsByName.get(name);
	}

	public Collection<ReferenceType> getVappTemplateRefs()
	{
		return vappTemplateRefs;
	}

	public Collection<ReferenceType> getMediaRefs()
	{
		return mediaRefs;
	}

	public HashMap<String, ReferenceType> getVappRefsByName()
	{
		return vappRefsByName;
	}

	public Collection<ReferenceType> getVappRefs()
	{
		return this.vappRefsByName.values();
	}

	public ReferenceType getVappRefByName(String name)
	{
		return this.vappRefsByName.get(name);
	}

	/**
	 * Unlike getNetworkPoolRef, this returns the provider VDC reference as the resource holds it,
	 * without checking for null.
	 */
	public ReferenceType getProviderVdcRef()
	{
		return getResource().getProviderVdcReference();
	}
	
	public ReferenceType getNetworkPoolRef() throws VCloudException
		{
			if (getResource().getNetworkPoolReference() != null)
				return getResource().getNetworkPoolReference();
			else
				throw new VCloudException(SdkUtil
						.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));
		}

	public Collection<ReferenceType> getAdminVdcStorageProfileRefs()
	{
		return storageProfileRefs;
	}

	public Collection<ReferenceType> getDiskRefs()
	{
		return diskRefs;
	}
	/**
	 * Packs both lists into one request and POSTs it to "/vdcStorageProfiles", expecting 202
	 * Accepted. For example, adding one profile and removing two sends a single request carrying
	 * all three. Pass an empty list when there is nothing to add or nothing to remove.
	 */
	public Task updateAdminVdcStorageProfiles(List<VdcStorageProfileParamsType> addStorageProfiles, List<ReferenceType> removeStorageProfiles) throws VCloudException
	{
		ObjectFactory of = new ObjectFactory();
		UpdateVdcStorageProfilesType updateStorageProfilesType = new UpdateVdcStorageProfilesType();
		updateStorageProfilesType.getAddStorageProfile().addAll(addStorageProfiles);
		updateStorageProfilesType.getRemoveStorageProfile().addAll(removeStorageProfiles);
		String updateVdcStorageProfilesUrl = getReference().getHref() + "/vdcStorageProfiles";

		String adminVdcUpdateRequestXmlString = JAXBUtil
				.marshal(of.createUpdateVdcStorageProfiles(updateStorageProfilesType));
		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.POST_URL_MSG) + " - "
				+ updateVdcStorageProfilesUrl);

		return new Task(getVcloudClient(), (TaskType) SdkUtil.post(getVcloudClient(),
				updateVdcStorageProfilesUrl, adminVdcUpdateRequestXmlString,
				"application/vnd.vmware.admin.updateVdcStorageProfiles+xml",
				HttpURLConnection.HTTP_ACCEPTED));
	}
	
	/**
	 * POSTs the gateway parameters to the VDC's "/edgeGateways" URL, expecting 201 Created. The
	 * GatewayType in the response is wrapped as an EdgeGateway. The URL is built from
	 * getResource().getHref(), whereas the other methods use getReference().getHref().
	 */
	public EdgeGateway createEdgeGateway(GatewayType gatewayParams) throws VCloudException
	{
		ObjectFactory objectFactory = new ObjectFactory();
		String requestXml = JAXBUtil.marshal(objectFactory.createEdgeGateway(gatewayParams));
		return new EdgeGateway(getVcloudClient(), (GatewayType)SdkUtil.post(getVcloudClient(), getResource().getHref() + "/edgeGateways",
								  requestXml, "application/vnd.vmware.admin.edgeGateway+xml", HttpURLConnection.HTTP_CREATED));
	}
	
	/**
	 * Appends the query string that buildQuery produces for the reference-view format to the edge
	 * gateway URL. It then runs that query through the client's query service and casts the result
	 * to ReferenceResult.
	 */
	public ReferenceResult getEdgeGatewayRefs() throws VCloudException 
	 {
		 String query = getReference().getHref() + "/edgeGateways"
			     + "?" + getVcloudClient().getQueryService().buildQuery(FormatType.REFERENCE_VIEW);
		 return (ReferenceResult)getVcloudClient().getQueryService().executeQuery(query);
	 }
	
	/**
	 * Same pattern as getEdgeGatewayRefs, but it queries the VDC's "/networks" collection.
	 */
	public ReferenceResult getOrgVdcNetworkRefs() throws VCloudException 
	 {
		 String query = getReference().getHref() + "/networks"
			     + "?" + getVcloudClient().getQueryService().buildQuery(FormatType.REFERENCE_VIEW);
		 return (ReferenceResult)getVcloudClient().getQueryService().executeQuery(query);
	 }
 
	/**
	 * Same pattern as createEdgeGateway, but it posts to "/networks" and expects 201 Created. The
	 * returned OrgVdcNetworkType goes through the AdminOrgVdcNetwork constructor, which caches
	 * that network's parent VDC link.
	 */
	public AdminOrgVdcNetwork createOrgVdcNetwork(OrgVdcNetworkType orgVdcNetworkParams) throws VCloudException
	{
		ObjectFactory objectFactory = new ObjectFactory();
		String requestXml = JAXBUtil.marshal(objectFactory.createOrgVdcNetwork(orgVdcNetworkParams));
		return new AdminOrgVdcNetwork(getVcloudClient(), (OrgVdcNetworkType)SdkUtil.post(getVcloudClient(), getResource().getHref() + "/networks",
								  requestXml, "application/vnd.vmware.vcloud.orgVdcNetwork+xml", HttpURLConnection.HTTP_CREATED));
	}
}
