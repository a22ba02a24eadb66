package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.LinkType;
import com.vmware.vcloud.api.rest.schema.ObjectFactory;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.TaskType;
import com.vmware.vcloud.sdk.constants.SdkMessage;
import com.vmware.vcloud.sdk.constants.TaskStatusType;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents a task.
 */

public class Task extends VcloudEntity<TaskType> {

    private static Logger logger = Logger.getLogger("com.vmware.vcloud.sdk");
    /**
     * Null unless a blocking-task link was found. It is set only during construction, so it
     * reflects the resource as first given.
     */
    private ReferenceType blockingTaskReference;

    /**
     * Instantiates a new Task instance.
     *
     * @param vcloudClient       the vcloud client
     * @param taskResource_v1_5  the task type object
     */
    public Task(VcloudClient vcloudClient, TaskType taskResource_v1_5) {
        super(vcloudClient, taskResource_v1_5);
        // Must run after super so that getResource() returns the resource just passed in.
        sortTaskRefs_v1_5();
    }

    /**
     * Keeps the link whose rel is "down" and whose type is the blocking task media type. If
     * several match, the last one wins.
     */
    private void sortTaskRefs_v1_5() {

        for (LinkType taskLink : getResource().getLink()) {
            if (taskLink.getRel().equals("down")) {

                if (taskLink
                        .getType()
                        .equals("application/vnd.vmware.admin.blockingTask+xml")) {
                    blockingTaskReference = taskLink;
                }
            }
        }
    }

    /**
     * Returns a boolean value indicated whether this task is a blocking task.
     *
     * @return true if this task is a blocking task; false otherwise
     */
    public Boolean isBlockingTask() {
        return blockingTaskReference != null;
    }

    /**
     * Returns the blocking task reference associated with this task.
     *
     * @return the blocking task reference, if this task is a blocking task;
     * otherwise throws VCloudException
     * @throws VCloudException
     *             If this task is not a blocking task
     */
    public ReferenceType getBlockingTaskReference() throws VCloudException {
        // Callers should check isBlockingTask first, or handle the exception when no such link
        // exists.
        if (isBlockingTask()) {
            return blockingTaskReference;
        } else {
            throw new VCloudException(
                    SdkUtil.getI18nString(SdkMessage.REFERENCE_NOT_FOUND_MSG));
        }
    }

    /**
     * Construct a Task using a reference.
     *
     * @param vcloudClient  the VcloudClient containing the task
     * @param taskRef      the reference to the task
     *
     * @return the task class object containing the task
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static Task getTaskByReference(VcloudClient vcloudClient,
    ReferenceType taskRef) throws VCloudException {

        logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_URL_MSG)
                + " - " + taskRef.getHref());

        return new Task(vcloudClient,(TaskType)getResourceByReference(vcloudClient,
                        taskRef));
    }


    /**
     * Returns the user reference for this task.
     *
     * @return a reference to the user who launched the task
     */
    public ReferenceType getUserReference() {
        return getResource().getUser();
    }


    /**
     * Returns the user reference for this task.
     *
     * @param vcloudClient      the VcloudClient
     * @param taskReference     the task to retrieve the user for
     *
     * @return a reference to the user who launched the task
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static ReferenceType getUserReference(VcloudClient vcloudClient,
            ReferenceType taskReference) throws VCloudException {

        // Fetches the task from the server on every call and builds a throwaway Task only to read
        // its user.
        return new Task(vcloudClient,
                (TaskType) getResourceByReference(vcloudClient, taskReference)).getResource().getUser();
    }


    /**
     * Returns the organization reference for this task.
     *
     * @return a reference to the organization containing the user
     */
    public ReferenceType getOrgReference() {
        return getResource().getOrganization();
    }


    /**
     * Returns the organization reference for this task.
     *
     * @param vcloudClient      the vcloudClient containin the task
     * @param taskReference     the task to get the organization associated with
     *                          it
     *
     * @return a reference to the organization containing the user
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static ReferenceType getOrgReference(VcloudClient vcloudClient,
            ReferenceType taskReference) throws VCloudException {

        return new Task(vcloudClient,
                (TaskType) getResourceByReference(vcloudClient, taskReference)).getResource().getOrganization();
    }


    /**
     * Returns the progress of the task
     *
     * @return An integer corresponding to the progress of the task
     */
    public Integer getProgress() {

        return getResource().getProgress();
    }


    /**
     * Returns the progress of the task
     *
     * @param vcloudClient     the VcloudClient
     * @param taskReference    the reference to the task of interest
     *
     * @return An integer corresponding to the progress of the task.
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static Integer getProgress(VcloudClient vcloudClient,
            ReferenceType taskReference) throws VCloudException {

        return new Task(vcloudClient,
                (TaskType) getResourceByReference(vcloudClient, taskReference)).getResource().getProgress();
    }


    /**
     * Attempts to cancels the task referenced by this task instance.
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public void cancelTask() throws VCloudException {

        String taskCancelActionUrl =
                getReference().getHref() + "/action/cancel";

        // The cancel action sends no body or content type and expects HTTP 204.
        executeAction(
                getVcloudClient(),
                taskCancelActionUrl,
                null,
                null,
                HttpURLConnection.HTTP_NO_CONTENT);
    }


    /**
     * Cancels the specified task.
     *
     * @param vcloudClient   the VcloudClient
     * @param taskReference  the reference to the task
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static void cancelTask(VcloudClient vcloudClient,
            ReferenceType taskReference) throws VCloudException {

        // Cancels by href alone, without fetching the task first.
        String taskCancelActionUrl =
                taskReference.getHref() + "/action/cancel";

        executeAction(
                vcloudClient,
                taskCancelActionUrl,
                null,
                null,
                HttpURLConnection.HTTP_NO_CONTENT);
    }

    /**
     * Passes straight through to SdkUtil.post. The response code is the only status accepted.
     */
    private static void executeAction(VcloudClient vcloudClient,
            String taskActionUrl, String requestOutputXmlString,
            String contentType, int responseCode)
            throws VCloudException {

        SdkUtil.post(vcloudClient, taskActionUrl, requestOutputXmlString,
                contentType, responseCode);
    }


    // Wait for the task to complete.

    private static void waitForTaskCompletion(VcloudClient vcloudClient,
    ReferenceType taskRef, long timeoutTime, long checkInterval) throws VCloudException, TimeoutException {

        // Fetches a fresh copy first, so the status tested is the server's current one.
        Task task = Task.getTaskByReference(vcloudClient, taskRef);

        while (true) {
            // The loop ends as soon as the status is anything other than queued, running or
            // prerunning. Completion and every failure state are then told apart below.
            if (!(task.getResource().getStatus().equals(TaskStatusType.QUEUED.value()) ||
                    task.getResource().getStatus().equals(TaskStatusType.RUNNING.value()) ||
                    task.getResource().getStatus().equals(TaskStatusType.PRERUNNING.value()))) {

                break;
            }

            // With checkInterval 0 or less the server is polled back to back. The overloads
            // without an interval always pass 0.
            if (checkInterval > 0) {
                // Wait a bit. Set checkInterval == 0 is a MUST if we do not want to sleep
                try {
                    Thread.sleep(checkInterval);
                } catch (InterruptedException e) {
                    // Interruption is rethrown as the unchecked VCloudRuntimeException, so it ends
                    // the wait without being declared.
                    throw new VCloudRuntimeException(e);
                }
            }

            //Retrieve the task for a status check - view.
            task = Task.getTaskByReference(vcloudClient, task.getReference());

            // The deadline is checked after the refetch, and only while the task is still queued,
            // running or prerunning: a task that finished on this very fetch is told apart below.
            // A timeoutTime of 0 or less never expires.
            if (System.currentTimeMillis() > timeoutTime && timeoutTime > 0
                    && (task.getResource().getStatus().equals(TaskStatusType.QUEUED.value()) ||
                    task.getResource().getStatus().equals(TaskStatusType.RUNNING.value()) ||
                    task.getResource().getStatus().equals(TaskStatusType.PRERUNNING.value()))) {
                String timeoutTimeMessage =
                        SdkUtil.getI18nString(SdkMessage.TASK_TIMEOUT) + " - "
                        + task.getResource().getOperation() + " - " + task.getReference().getHref();
                logger.log(Level.INFO, timeoutTimeMessage);
                throw new TimeoutException(timeoutTimeMessage);
            }
        }

        // Aborted is reported by operation and href. Any other terminal state that is not handled
        // here returns normally.
        if (task.getResource().getStatus().equals(TaskStatusType.ABORTED.value())) {
            String abortedExceptionMessage =
                    SdkUtil.getI18nString(SdkMessage.TASK_ABORTED) + " - "
                    + task.getResource().getOperation() + " - " + task.getReference().getHref();
            logger.log(Level.INFO, abortedExceptionMessage);
            throw new VCloudException(abortedExceptionMessage);
        }
        // Canceled and error states need getError() to be non-null. The exception is built from
        // the error object, and the composed message is only logged.
        if (task.getResource().getStatus().equals(TaskStatusType.CANCELED.value())) {
            String cancelledExceptionMessage =
                    SdkUtil.getI18nString(SdkMessage.TASK_CANCELLED) + " - "
                    + task.getResource().getError().getMessage();
            logger.log(Level.INFO, cancelledExceptionMessage);
            throw new VCloudException(task.getResource().getError());
        }
        if (task.getResource().getStatus().equals(TaskStatusType.ERROR.value())) {
            String errorExceptionMessage =
                    SdkUtil.getI18nString(SdkMessage.TASK_ERRORED) + " - "
                    + task.getResource().getError().getMessage();
            logger.log(Level.INFO, errorExceptionMessage);
            throw new VCloudException(task.getResource().getError());
        }
    }


    /**
     * Wait for task to reach either error, cancelled or complete state.
     *
     * @param timeout
     *            -ms, after specified time out a TimeoutException
     *            will be thrown. timeout < 0 means wait forever.
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     *
     * @throws TimeoutException
     *             If the specified waiting time elapses.
     */
    public void waitForTask(long timeout) throws VCloudException, TimeoutException  {

        // 0 means no deadline. Both 0 and negative timeouts wait until the task leaves its active
        // states.
        long endTime = 0;

        if (timeout > 0 ) {
            // For example, timeout 30000 at now 1,000,000 gives endTime 1,030,000. A timeout near
            // Long.MAX_VALUE overflows to a negative sum, which is treated as no deadline.
            endTime = System.currentTimeMillis() + timeout;
        }

        // An interval of 0 polls without pausing between fetches.
        waitForTaskCompletion(getVcloudClient(), getReference(), endTime, 0);
    }


    /**
     * Wait for task to reach either error, cancelled or complete state.
     *
     * @param vcloudClient       the VcloudClient
     * @param taskReference      the task which the task instance is to represent.
     * @param timeout            the max milliseconds to wait before throwing a a
     *                           TimeoutException. If  timeout < 0, wait forever
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     *
     * @throws TimeoutException
     *             If the specified waiting time elapses.
     */
    public static void waitForTask(VcloudClient vcloudClient, ReferenceType taskReference, long timeout) throws VCloudException, TimeoutException  {

        long endTime = 0;

        if (timeout > 0 ) {
            endTime = System.currentTimeMillis() + timeout;
        }

        waitForTaskCompletion(vcloudClient, taskReference, endTime, 0);
    }


    /**
     * Wait for task to reach either error, cancelled or complete state.
     *
     * @param timeout
     *            -ms, after which a timeout exception
     *            will be thrown. timeout < 0 means wait forever.
     * @param checkInterval
     *            - the interval between two consecutive task checks.
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     *
     * @throws TimeoutException
     *             If the specified waiting time elapses.
     */
    public void waitForTask(long timeout, long checkInterval) throws VCloudException, TimeoutException  {
        long endTime = 0;

        if (timeout > 0 ) {
            endTime = System.currentTimeMillis() + timeout;
        }

        waitForTaskCompletion(getVcloudClient(), getReference(), endTime, checkInterval);
    }


    /**
     * Wait for task to reach either error, cancelled or complete state.
     *
     * @param vcloudClient     the VcloudClient
     * @param taskReference    the reference to the task which the task instance is to represent
     * @param timeout
     *            -ms, after which it will throw a timeout exception
     *            will be thrown. timeout < 0 means wait forever.
     * @param checkInterval
     *            - the interval between two consecutive task checks.
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     *
     * @throws TimeoutException
     *             If the specified waiting time elapses.
     */
    public static void waitForTask(VcloudClient vcloudClient, ReferenceType taskReference, long timeout, long checkInterval) throws VCloudException, TimeoutException  {

        long endTime = 0;

        if (timeout > 0 ) {
            endTime = System.currentTimeMillis() + timeout;
        }

        waitForTaskCompletion(vcloudClient, taskReference, endTime, checkInterval);
    }


    /**
     * Construct a Task using the vCloud UUID.
     *
     * @param vcloudClient  the vCloudClient containing the task
     * @param vCloudId      the vCloud UUID of the task
     *
     * @return the task class object containing the task
     *
     * @throws VCloudException
     *             If a vCloud request error occurs, or the REST API response
     *             contains invalid content.
     */
    public static Task getTaskById(VcloudClient vcloudClient, String vCloudId) throws VCloudException {

        logger.log(Level.INFO, SdkUtil.getI18nString(SdkMessage.GET_VCLOUD_ID_MSG) + " - " + vCloudId);

        return new Task(vcloudClient,(TaskType)getEntityById(vcloudClient,
                vCloudId, "application/vnd.vmware.vcloud.task+xml"));
    }

    /**
     * Update a task instance
     * @param taskType the taskType object
     * @return the task object
     * @throws VCloudException
     */
    public Task updateTask(TaskType taskType) throws VCloudException {
        ObjectFactory of = new ObjectFactory();
        String taskUpdateUrl = getReference().getHref();
        String taskUpdateRequestXmlString = JAXBUtil.marshal(of.createTask(taskType));
        // The server must answer 200. The returned Task wraps the server's response, and this
        // instance keeps its old resource.
        return new Task(getVcloudClient(), (TaskType) SdkUtil.put(getVcloudClient(), taskUpdateUrl,
                taskUpdateRequestXmlString, "application/vnd.vmware.vcloud.task+xml",
                HttpURLConnection.HTTP_OK));
    }
}
