package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.ServiceType;
import com.vmware.vcloud.sdk.constants.SdkMessage;
import com.vmware.vcloud.sdk.constants.query.FormatType;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a URL destination of a RESTful request.
 *
 */
public class Service extends VcloudEntity<ServiceType> {

    private static Logger logger = Logger.getLogger("com.vmware.vcloud.sdk");

    /**
     * Constructor for a Service.
     *
     * @param vcloudClient the vcloudclient
     * @param serviceResource the service entity
     */
    public Service(VcloudClient vcloudClient, ServiceType serviceResource) {
        super(vcloudClient, serviceResource);
    }

    /**
     * Return a Service object, given a ReferenceType.
     *
     * @param referenceType that specifies a Service
     * @param vcloudClient the {@link VcloudClient}
     * @return the service
     * @throws VCloudException the vCloud exception
     */
    public static Service getServiceByReference(VcloudClient vcloudClient,
            ReferenceType referenceType) throws VCloudException {

        // referenceType must be non-null, because its href is read here before any request is
        // made.
        logger.log(Level.INFO,
                SdkUtil.getI18nString(SdkMessage.GET_URL_MSG) + " - "
                        + referenceType.getHref());

        return new Service(vcloudClient, (ServiceType) getResourceByReference(
                vcloudClient, referenceType));
    }

    /**
     * Gets the service by vcloud id.
     *
     * @param vcloudClient the vcloud client
     * @param vCloudId the v cloud id
     * @return the service by id
     * @throws VCloudException the v cloud exception
     */
    public static Service getServiceById(VcloudClient vcloudClient,
            String vCloudId) throws VCloudException {

        logger.log(Level.INFO,
                SdkUtil.getI18nString(SdkMessage.GET_VCLOUD_ID_MSG) + " - "
                        + vCloudId);

        // The media type asks for a service entity. If the id resolves to another type, the cast
        // fails.
        return new Service(vcloudClient, (ServiceType) getEntityById(
                vcloudClient, vCloudId,
                "application/vnd.vmware.vcloud.service+xml"));
    }

    /**
     * Return ApiDefinitions available for this Service.
     *
     * @return the api definition refs
     * @throws VCloudException the v cloud exception
     */
    public ReferenceResult getApiDefinitionRefs() throws VCloudException {
        // Builds the URL from this service's href plus "/apidefinitions" and the query for
        // REFERENCE_VIEW, so the result comes back as references. For example, ".../service/7"
        // becomes ".../service/7/apidefinitions?" followed by that query.
        String getUrl = getReference().getHref() + "/apidefinitions"
                + "?"
                + getVcloudClient().getQueryService()
                        .buildQuery(FormatType.REFERENCE_VIEW);

        // The cast assumes a reference-view query yields a ReferenceResult. Any other result type
        // raises ClassCastException.
        return (ReferenceResult) getVcloudClient().getQueryService()
                .executeQuery(getUrl);
    }

}
