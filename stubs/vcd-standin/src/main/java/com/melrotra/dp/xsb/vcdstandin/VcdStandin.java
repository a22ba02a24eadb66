// A plain stand-in for a vCloud Director server (REST API 1.5 over HTTPS): it serves the documents of one cloud XML file.
package com.melrotra.dp.xsb.vcdstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class VcdStandin implements HttpHandler {

	private static final String NAMESPACE = "http://www.vmware.com/vcloud/v1.5";
	private static final String TOKEN_HEADER = "x-vcloud-authorization";
	private static final String ENTITY_PATH = "/api/entity/";
	private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, Element> documents = new LinkedHashMap<String, Element>();
	private final Set<String> tokens = new HashSet<String>();
	private final Document cloud;
	private final HttpsServer server;
	private final String url;

	private record Answer(int status, Element body) {
	}

	public VcdStandin(int port, InputStream cloud) throws Exception {
		this.cloud = parse(new String((cloud != null ? cloud : VcdStandin.class.getResourceAsStream("/cloud.xml")).readAllBytes(),
				StandardCharsets.UTF_8)).getOwnerDocument();
		for (Node node = this.cloud.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element element) {
				if (element.getLocalName().equals("user")) {
					passwords.put(element.getAttribute("name"), element.getAttribute("password"));
				} else {
					documents.put(element.getAttribute("href"), element);
				}
			}
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(VcdStandin.class.getResourceAsStream("/standin.p12"), KEYSTORE_PASSWORD);
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEYSTORE_PASSWORD);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keyManagers.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		server.createContext("/", this);
		server.start();
		url = "https://localhost:" + server.getAddress().getPort();
	}

	public String getUrl() {
		return url;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		Answer answer;
		try {
			answer = answer(exchange, method, path);
		} catch (Exception e) {
			answer = error(500, e.toString());
		}
		try (exchange) {
			byte[] body = answer.body() == null ? new byte[0] : serialize(answer.body()).getBytes(StandardCharsets.UTF_8);
			// Every response gets this one wildcard media type, where vCloud Director names the
			// specific type of the returned document, such as the task media type.
			exchange.getResponseHeaders().set("Content-Type", "application/*+xml;version=1.5");
			exchange.sendResponseHeaders(answer.status(), body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(method + " " + path + " " + answer.status());
	}

	private Answer answer(HttpExchange exchange, String method, String path) throws Exception {
		String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
		if (method.equals("POST") && path.equals("/api/sessions")) {
			return login(exchange);
		}
		if (!tokens.contains(token)) {
			return error(401, "Not logged in");
		}
		if (method.equals("DELETE") && path.equals("/api/session")) {
			tokens.remove(token);
			return new Answer(204, null);
		}
		if (method.equals("GET") && path.startsWith(ENTITY_PATH)) {
			return entity(path.substring(ENTITY_PATH.length()));
		}
		Element document = documents.get(path);
		if (method.equals("GET")) {
			return document == null ? error(404, "No document at " + path) : new Answer(200, document);
		}
		if (method.equals("PUT")) {
			if (document == null) {
				return error(404, "No document at " + path);
			}
			// The body replaces the stored document whole, without the checks vCloud Director
			// makes on an update, so any well-formed XML is accepted.
			Element replacement = parseBody(exchange);
			replacement.setAttribute("href", path);
			documents.put(path, replacement);
			return replacement.getLocalName().equals("Task") ? new Answer(200, replacement) : task("update");
		}
		if (method.equals("DELETE")) {
			if (documents.remove(path) == null) {
				return error(404, "No document at " + path);
			}
			for (Element holder : documents.values()) {
				removeReferences(holder, "Reference", path);
			}
			return task("delete");
		}
		return post(exchange, path, document);
	}

	private Answer login(HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String[] credentials = authorization == null ? new String[0]
				: new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.UTF_8)
						.split(":", 2);
		if (credentials.length != 2 || !credentials[1].equals(passwords.get(credentials[0]))) {
			return error(401, "Wrong user name or password");
		}
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		exchange.getResponseHeaders().set(TOKEN_HEADER, token);
		Element session = element("Session", "/api/session", "application/vnd.vmware.vcloud.session+xml");
		session.setAttribute("user", credentials[0]);
		return new Answer(200, session);
	}

	private Answer entity(String id) {
		Element entity = element("Entity", ENTITY_PATH + id, "application/vnd.vmware.vcloud.entity+xml");
		entity.setAttribute("id", id);
		for (Element document : documents.values()) {
			if (document.getAttribute("id").equals(id)) {
				Element link = (Element) entity.appendChild(element("Link", document.getAttribute("href"), document.getAttribute("type")));
				link.setAttribute("rel", "alternate");
			}
		}
		return entity.hasChildNodes() ? new Answer(200, entity) : error(404, "No entity " + id);
	}

	private Answer post(HttpExchange exchange, String path, Element collection) throws Exception {
		if (collection != null && collection.getLocalName().equals("References")) {
			String id = UUID.randomUUID().toString();
			NodeList existing = collection.getElementsByTagNameNS(NAMESPACE, "Reference");
			String type = existing.getLength() > 0 ? ((Element) existing.item(0)).getAttribute("type")
					: exchange.getRequestHeaders().getFirst("Content-Type").split(";")[0];
			Element created = parseBody(exchange);
			Element holder = documents.get(path.substring(0, path.lastIndexOf('/')));
			if (holder != null) {
				Element up = element("Link", holder.getAttribute("href"), holder.getAttribute("type"));
				up.setAttribute("rel", "up");
				created.insertBefore(created.getOwnerDocument().adoptNode(up), created.getFirstChild());
			}
			created.setAttribute("href", path + "/" + id);
			created.setAttribute("id", "urn:vcloud:" + created.getLocalName().toLowerCase() + ":" + id);
			created.setAttribute("type", type);
			documents.put(path + "/" + id, created);
			Element reference = (Element) collection.appendChild(collection.getOwnerDocument().adoptNode(element("Reference", path + "/" + id, type)));
			reference.setAttribute("name", created.getAttribute("name"));
			return new Answer(201, created);
		}
		int action = path.indexOf("/action/");
		Element target = documents.get(action < 0 ? path.substring(0, path.lastIndexOf('/')) : path.substring(0, action));
		if (target == null) {
			return error(404, "No document for " + path);
		}
		if (path.endsWith("/action/enable") || path.endsWith("/action/disable")) {
			target.getElementsByTagNameNS(NAMESPACE, "IsEnabled").item(0).setTextContent(String.valueOf(path.endsWith("/enable")));
			return new Answer(204, null);
		}
		if (path.endsWith("/action/cancel")) {
			target.setAttribute("status", "canceled");
			target.appendChild(target.getOwnerDocument().adoptNode(error(500, "Task canceled").body()));
			return new Answer(204, null);
		}
		if (path.endsWith("/vdcStorageProfiles")) {
			NodeList removed = parseBody(exchange).getElementsByTagNameNS(NAMESPACE, "RemoveStorageProfile");
			for (int i = 0; i < removed.getLength(); i++) {
				removeReferences(target, "VdcStorageProfile", ((Element) removed.item(i)).getAttribute("href"));
			}
			return task("vdcStorageProfiles");
		}
		if (path.endsWith("/action/reset")) {
			return task("reset");
		}
		return error(404, "No action at " + path);
	}

	private static void removeReferences(Element holder, String name, String href) {
		NodeList references = holder.getElementsByTagNameNS(NAMESPACE, name);
		for (int i = references.getLength() - 1; i >= 0; i--) {
			if (((Element) references.item(i)).getAttribute("href").equals(href)) {
				references.item(i).getParentNode().removeChild(references.item(i));
			}
		}
	}

	/**
	 * Tasks are stored already at status success, unlike vCloud Director, where the task returned
	 * for such a request may still be queued or running.
	 */
	private Answer task(String operation) {
		String id = UUID.randomUUID().toString();
		Element task = element("Task", "/api/task/" + id, "application/vnd.vmware.vcloud.task+xml");
		task.setAttribute("id", "urn:vcloud:task:" + id);
		task.setAttribute("status", "success");
		task.setAttribute("operation", operation);
		documents.put("/api/task/" + id, task);
		return new Answer(202, task);
	}

	private Answer error(int status, String message) {
		Element error = element("Error", null, null);
		error.setAttribute("message", message);
		error.setAttribute("majorErrorCode", String.valueOf(status));
		return new Answer(status, error);
	}

	private Element element(String name, String href, String type) {
		Element element = cloud.createElementNS(NAMESPACE, name);
		if (href != null) {
			element.setAttribute("href", href);
			element.setAttribute("type", type);
		}
		return element;
	}

	private Element parseBody(HttpExchange exchange) throws Exception {
		return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace("href=\"" + url, "href=\""));
	}

	private static Element parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	private String serialize(Element element) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(element), new StreamResult(writer));
		return writer.toString().replace("href=\"/", "href=\"" + url + "/");
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		VcdStandin standin = new VcdStandin(port, args.length > 1 ? new FileInputStream(args[1]) : null);
		System.out.println("vCloud Director stand-in at " + standin.getUrl());
	}
}
