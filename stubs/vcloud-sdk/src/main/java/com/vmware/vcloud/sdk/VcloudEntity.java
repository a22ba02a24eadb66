// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.EntityType;
import com.vmware.vcloud.api.rest.schema.LinkType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.TaskType;
import com.vmware.vcloud.sdk.constants.SdkMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

public class VcloudEntity<T extends EntityType> {

	private final VcloudClient vcloudClient;
	private final T resource;

	protected VcloudEntity(VcloudClient vcloudClient, T resource) {
		this.vcloudClient = vcloudClient;
		this.resource = resource;
	}

	public T getResource() {
		return resource;
	}

	public VcloudClient getVcloudClient() {
		return vcloudClient;
	}

	public ReferenceType getReference() {
		ReferenceType reference = new ReferenceType();
		reference.setHref(resource.getHref());
		reference.setType(resource.getType());
		reference.setName(resource.getName());
		reference.setId(resource.getId());
		return reference;
	}

	public List<Task> getTasks() {
		List<Task> tasks = new ArrayList<Task>();
		for (TaskType task : resource.getTasks()) {
			tasks.add(new Task(vcloudClient, task));
		}
		return tasks;
	}

	protected List<ReferenceType> getLinkRefs(String rel, String type) {
		List<ReferenceType> refs = new ArrayList<ReferenceType>();
		for (LinkType link : resource.getLink()) {
			if (link.getRel().equals(rel) && link.getType().equals(type)) {
				refs.add(link);
			}
		}
		return refs;
	}

	protected ReferenceType getLinkRef(String rel, String type) {
		List<ReferenceType> refs = getLinkRefs(rel, type);
		return refs.isEmpty() ? null : refs.get(0);
	}

	protected static Object getResourceByReference(VcloudClient vcloudClient, ReferenceType reference)
			throws VCloudException {
		return SdkUtil.get(vcloudClient, reference.getHref(), HttpStatus.SC_OK);
	}

	protected static Object getEntityById(VcloudClient vcloudClient, String vCloudId, String mediaType)
			throws VCloudException {
		EntityType entity = (EntityType) SdkUtil.get(vcloudClient, vcloudClient.getUrl() + "/api/entity/" + vCloudId,
				HttpStatus.SC_OK);
		for (LinkType link : entity.getLink()) {
			if (link.getType().equals(mediaType)) {
				return getResourceByReference(vcloudClient, link);
			}
		}
		throw new VCloudException(SdkUtil.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG) + " - " + mediaType);
	}
}
