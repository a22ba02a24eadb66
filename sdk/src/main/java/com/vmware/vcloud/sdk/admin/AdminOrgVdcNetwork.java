/*
 * Wraps an admin organization VDC network resource from the vCloud REST API and turns its
 * operations into HTTP calls. Static factories fetch the network by reference or by id and build
 * the wrapper. The constructor scans the resource's links once to cache the parent admin VDC
 * reference. Instance methods derive every URL from the entity's own href and send PUT, DELETE,
 * GET or POST requests through SdkUtil, wrapping task responses in Task objects. The static delete
 * and reset variants take only a reference instead of a loaded entity, and share the same private
 * helpers as the instance methods.
 */
package com.vmware.vcloud.sdk.admin;

import com.vmware.vcloud.api.rest.schema.AllocatedIpAddressType;
import com.vmware.vcloud.api.rest.schema.AllocatedIpAddressesType;
import com.vmware.vcloud.api.rest.schema.LinkType;
import com.vmware.vcloud.api.rest.schema.NetworkConfigurationType;
import com.vmware.vcloud.api.rest.schema.ObjectFactory;
import com.vmware.vcloud.api.rest.schema.OrgVdcNetworkType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.TaskType;
import com.vmware.vcloud.sdk.AllocatedIpAddress;
import com.vmware.vcloud.sdk.JAXBUtil;
import com.vmware.vcloud.sdk.SdkUtil;
import com.vmware.vcloud.sdk.Task;
import com.vmware.vcloud.sdk.VCloudException;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.VcloudEntity;
import com.vmware.vcloud.sdk.constants.SdkMessage;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AdminOrgVdcNetwork extends VcloudEntity<OrgVdcNetworkType>
{

	private static Logger logger = Logger.getLogger("com.vmware.vcloud.sdk");
	/**
	 * Set only by sortRefs during construction. It stays null when the resource has no matching
	 * parent link, and then getAdminVdcReference throws instead of returning null.
	 */
	private ReferenceType adminVdcReference;


	AdminOrgVdcNetwork(VcloudClient vcloudClient, OrgVdcNetworkType orgVdcNetworkType)
	{
		super(vcloudClient, orgVdcNetworkType);
		sortRefs();
	}


	public ReferenceType getAdminVdcReference() throws VCloudException
	{
		if (adminVdcReference != null)
			return adminVdcReference;
		else
			throw new VCloudException(SdkUtil
					.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));
	}


	/**
	 * Walks every link and keeps the one with rel "up" and the admin VDC media type. The field is
	 * overwritten on each match, so if several links match, the last one wins.
	 */
	private void sortRefs()
	{
		for (LinkType adminVdcNetworkLink : getResource().getLink())
		{
			if (adminVdcNetworkLink.getRel().equals("up")
					&& adminVdcNetworkLink.getType().equals(
							"application/vnd.vmware.admin.vdc+xml"))
			{
				adminVdcReference = adminVdcNetworkLink;
			}
		}
	}


	public NetworkConfigurationType getConfiguration()
	{
		return getResource().getConfiguration();
	}

 public static AdminOrgVdcNetwork getOrgVdcNetworkByReference(
			VcloudClient vcloudClient, ReferenceType adminOrgVdcNetworkRef) throws VCloudException
	{
		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_URL_MSG) + " - "
				+ adminOrgVdcNetworkRef.getHref());

		return new AdminOrgVdcNetwork(vcloudClient, (OrgVdcNetworkType) getResourceByReference(vcloudClient, adminOrgVdcNetworkRef));
	}

	public static AdminOrgVdcNetwork getOrgVdcNetworkById(
			VcloudClient vcloudClient, String vCloudId) throws VCloudException
	{
		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_VCLOUD_ID_MSG) + " - "
				+ vCloudId);

		return new AdminOrgVdcNetwork(vcloudClient, (OrgVdcNetworkType) getEntityById(vcloudClient, vCloudId, "application/vnd.vmware.admin.network+xml"));

	}

	/**
	 * Marshals the caller's object, not this entity's resource, and PUTs that XML to this
	 * network's href. A 202 Accepted answer is expected, and the returned TaskType is wrapped as a
	 * Task. This wrapper's resource and cached links are left as they were.
	 */
	public Task updateOrgVdcNetwork(OrgVdcNetworkType orgVdcNetworkType) throws VCloudException
	{
		ObjectFactory of = new ObjectFactory();

		String orgVdcNetworkUpdateUrl = getReference().getHref();

		String orgVdcNetworkUpdateRequestXmlString = JAXBUtil
				.marshal(of.createOrgVdcNetwork(orgVdcNetworkType));

		logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.PUT_URL_MSG) + " - "
				+ orgVdcNetworkUpdateUrl);

		return new Task(getVcloudClient(), (TaskType) SdkUtil.put(getVcloudClient(),
				orgVdcNetworkUpdateUrl, orgVdcNetworkUpdateRequestXmlString,
				"application/vnd.vmware.vcloud.orgVdcNetwork+xml",
				HttpURLConnection.HTTP_ACCEPTED));
	}

	/**
	 * Both delete paths end in deleteOrgVdcNetwork, so they send the same DELETE to the network
	 * href and expect 202 Accepted.
	 */
	public Task delete() throws VCloudException
	{
		String orgVdcNetworkUrl = getReference().getHref();
		return deleteOrgVdcNetwork(getVcloudClient(), orgVdcNetworkUrl);
	}
	
	public static Task delete(
			VcloudClient vcloudClient, ReferenceType adminOrgVdcNetworkRef) throws VCloudException
			{
	   
		return deleteOrgVdcNetwork(vcloudClient, adminOrgVdcNetworkRef.getHref());
  	}
	
	private static Task deleteOrgVdcNetwork(VcloudClient vcloudClient, String orgVdcNetworkUrl) throws VCloudException
	{

		return new Task(vcloudClient, (TaskType) SdkUtil.delete(vcloudClient, orgVdcNetworkUrl, HttpURLConnection.HTTP_ACCEPTED));
	}

	
	/**
	 * Builds the URL from the entity href, e.g. ".../network/N" becomes
	 * ".../network/N/allocatedAddresses", and GETs it expecting 200 OK. Each returned entry is
	 * wrapped in its own AllocatedIpAddress. The list is empty when the response holds no
	 * addresses.
	 */
	public List<AllocatedIpAddress> getAllocatedAddresses() throws VCloudException
	{
		String allocatedAddressesHref = getReference().getHref() + "/allocatedAddresses";
		AllocatedIpAddressesType allocatedIpAddressesType = (AllocatedIpAddressesType) SdkUtil
				.get(getVcloudClient(), allocatedAddressesHref,
						HttpURLConnection.HTTP_OK);
        List<AllocatedIpAddress> allocatedIpAddresses = new ArrayList<AllocatedIpAddress>();
        
        for( AllocatedIpAddressType allocatedIpAddressType: allocatedIpAddressesType.getIpAddress() )
		{
        	allocatedIpAddresses.add(new AllocatedIpAddress(getVcloudClient(), allocatedIpAddressType));
		}
        
		return allocatedIpAddresses;
	}
 
	/**
	 * Sends a POST with no body and no content type to the network's "/action/reset" URL and
	 * expects 202 Accepted.
	 */
	public Task reset() throws VCloudException
	{
		String resetActionUrl = getReference().getHref() + "/action/reset";
		return executeAction(getVcloudClient(), resetActionUrl,
				null, null, HttpURLConnection.HTTP_ACCEPTED);

	}
	
	public static Task reset(VcloudClient vcloudClient, ReferenceType adminOrgNetworkReference) throws VCloudException
	{
		return executeAction(vcloudClient, adminOrgNetworkReference.getHref() + "/action/reset",
				null, null, HttpURLConnection.HTTP_ACCEPTED);

	}
	/**
	 * Shared by both reset variants. It posts the given content and expects the given status, and
	 * the response is cast to TaskType, so it is only suited to actions that answer with a task.
	 */
	private static Task executeAction(VcloudClient vcloudClient, String networkActionUrl, String content,
			String contentType, int statusCode)
			throws VCloudException
	{
		return new Task(vcloudClient, (TaskType) SdkUtil.post(vcloudClient,
				networkActionUrl, content, contentType, statusCode));
	}
	
}
