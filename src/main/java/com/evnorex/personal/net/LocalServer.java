package com.evnorex.personal.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * this class provide a server by which the file request data would be sent...
 */
public final class LocalServer {
	static final Logger log = LoggerFactory.getLogger(LocalServer.class);

	boolean running = true;
	static int port = 38317;

	
	public boolean start6() {
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			log.error(new StringBuilder(XorStringDecoder.decode("")).append(port).toString());
			return false;
		}
		final ServerSocket _serverSocket = serverSocket;
		new ServerLoop(this, _serverSocket).start();
		log.info(new StringBuilder(XorStringDecoder.decode("")).append(port).toString());
		return true;
	}

	/* Starts the server, or sends a test message when it cannot be started */
	public static void main(String[] args) {
		LocalServer server = new LocalServer();
		if (!server.start6()) {
			server.sendMessage(XorStringDecoder.decode(""));
		}
	}

	/**
	 * This method sends the message to the running server.
	 */
	public void sendMessage(final String message) {
		Socket socket = null;
		PrintWriter out = null;
		BufferedReader in = null;
		try {
			socket = new Socket(XorStringDecoder.decode(""), port);
			out = new PrintWriter(socket.getOutputStream(), true);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			log.info(new StringBuilder(XorStringDecoder.decode("")).append(message).toString());
			out.println(message);
			String resp = in.readLine();
			log.debug(new StringBuilder(XorStringDecoder.decode("")).append(resp).toString());
		} catch (Exception e) {
			log.error(XorStringDecoder.decode(""), e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
				socket.close();
			} catch (Exception e) {
				log.error(XorStringDecoder.decode(""), e);
			}
		}
	}
}
