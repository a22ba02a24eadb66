// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import com.vmware.vcloud.api.rest.schema.ovf.OperatingSystemSectionType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares only these elements, far fewer than the SDK's generated factory, which covers the whole
 * vCloud schema; since JAXBUtil builds its context from this registry and the extension one, a
 * response whose root element is not declared here, such as a catalog, fails to unmarshal and
 * surfaces as a VCloudException.
 */
@XmlRegistry
public class ObjectFactory {

	public static final String NAMESPACE = "http://www.vmware.com/vcloud/v1.5";
	private static final String OVF = "http://schemas.dmtf.org/ovf/envelope/1";

	@XmlElementDecl(namespace = NAMESPACE, name = "Task")
	public JAXBElement<TaskType> createTask(TaskType value) {
		return new JAXBElement<TaskType>(new QName(NAMESPACE, "Task"), TaskType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "AdminVdc")
	public JAXBElement<AdminVdcType> createAdminVdc(AdminVdcType value) {
		return new JAXBElement<AdminVdcType>(new QName(NAMESPACE, "AdminVdc"), AdminVdcType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "UpdateVdcStorageProfiles")
	public JAXBElement<UpdateVdcStorageProfilesType> createUpdateVdcStorageProfiles(UpdateVdcStorageProfilesType value) {
		return new JAXBElement<UpdateVdcStorageProfilesType>(new QName(NAMESPACE, "UpdateVdcStorageProfiles"), UpdateVdcStorageProfilesType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "EdgeGateway")
	public JAXBElement<GatewayType> createEdgeGateway(GatewayType value) {
		return new JAXBElement<GatewayType>(new QName(NAMESPACE, "EdgeGateway"), GatewayType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "OrgVdcNetwork")
	public JAXBElement<OrgVdcNetworkType> createOrgVdcNetwork(OrgVdcNetworkType value) {
		return new JAXBElement<OrgVdcNetworkType>(new QName(NAMESPACE, "OrgVdcNetwork"), OrgVdcNetworkType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Error")
	public JAXBElement<ErrorType> createError(ErrorType value) {
		return new JAXBElement<ErrorType>(new QName(NAMESPACE, "Error"), ErrorType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Session")
	public JAXBElement<SessionType> createSession(SessionType value) {
		return new JAXBElement<SessionType>(new QName(NAMESPACE, "Session"), SessionType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Entity")
	public JAXBElement<EntityType> createEntity(EntityType value) {
		return new JAXBElement<EntityType>(new QName(NAMESPACE, "Entity"), EntityType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "VCloud")
	public JAXBElement<VCloudType> createVCloud(VCloudType value) {
		return new JAXBElement<VCloudType>(new QName(NAMESPACE, "VCloud"), VCloudType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "AdminOrg")
	public JAXBElement<AdminOrgType> createAdminOrg(AdminOrgType value) {
		return new JAXBElement<AdminOrgType>(new QName(NAMESPACE, "AdminOrg"), AdminOrgType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Org")
	public JAXBElement<OrgType> createOrg(OrgType value) {
		return new JAXBElement<OrgType>(new QName(NAMESPACE, "Org"), OrgType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Vdc")
	public JAXBElement<VdcType> createVdc(VdcType value) {
		return new JAXBElement<VdcType>(new QName(NAMESPACE, "Vdc"), VdcType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "VApp")
	public JAXBElement<VAppType> createVApp(VAppType value) {
		return new JAXBElement<VAppType>(new QName(NAMESPACE, "VApp"), VAppType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Vm")
	public JAXBElement<VmType> createVm(VmType value) {
		return new JAXBElement<VmType>(new QName(NAMESPACE, "Vm"), VmType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "NetworkConnectionSection")
	public JAXBElement<NetworkConnectionSectionType> createNetworkConnectionSection(NetworkConnectionSectionType value) {
		return new JAXBElement<NetworkConnectionSectionType>(new QName(NAMESPACE, "NetworkConnectionSection"), NetworkConnectionSectionType.class, value);
	}

	@XmlElementDecl(namespace = OVF, name = "OperatingSystemSection")
	public JAXBElement<OperatingSystemSectionType> createOperatingSystemSection(OperatingSystemSectionType value) {
		return new JAXBElement<OperatingSystemSectionType>(new QName(OVF, "OperatingSystemSection"), OperatingSystemSectionType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "RasdItemsList")
	public JAXBElement<RasdItemsListType> createRasdItemsList(RasdItemsListType value) {
		return new JAXBElement<RasdItemsListType>(new QName(NAMESPACE, "RasdItemsList"), RasdItemsListType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "TasksList")
	public JAXBElement<TasksListType> createTasksList(TasksListType value) {
		return new JAXBElement<TasksListType>(new QName(NAMESPACE, "TasksList"), TasksListType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "Service")
	public JAXBElement<ServiceType> createService(ServiceType value) {
		return new JAXBElement<ServiceType>(new QName(NAMESPACE, "Service"), ServiceType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "References")
	public JAXBElement<ReferencesType> createReferences(ReferencesType value) {
		return new JAXBElement<ReferencesType>(new QName(NAMESPACE, "References"), ReferencesType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "AllocatedIpAddresses")
	public JAXBElement<AllocatedIpAddressesType> createAllocatedIpAddresses(AllocatedIpAddressesType value) {
		return new JAXBElement<AllocatedIpAddressesType>(new QName(NAMESPACE, "AllocatedIpAddresses"), AllocatedIpAddressesType.class, value);
	}
}
