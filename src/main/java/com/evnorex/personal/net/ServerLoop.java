package com.evnorex.personal.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import unnamed.XorStringDecoder;

final class ServerLoop extends Thread {
	final LocalServer server;
	private final ServerSocket serverSocket;


	ServerLoop(LocalServer server,  ServerSocket serverSocket) {
		super();
		this.server = server;
		this.serverSocket = serverSocket;
	}

	/** Accepts connections and passes each received line to the Launcher */
	public void run() {
		Socket socket = null;
		BufferedReader in = null;
		PrintWriter out = null;
		try {
			while (server.running) {
				socket = serverSocket.accept();
				in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				out = new PrintWriter(socket.getOutputStream(), true);
				while (server.running) {
					String input = in.readLine();
					if (input == null) {
						// the client closed the connection
						break;
					}
					out.println(new StringBuilder(XorStringDecoder.decode("")).append(input).toString());
					LocalServer.log.debug(new StringBuilder(XorStringDecoder.decode("")).append(input).toString());
					Launcher.openRequestedFile(input);
				}
				socket.close();
			}
		} catch (Exception e) {
			LocalServer.log.error(XorStringDecoder.decode(""), e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				LocalServer.log.error(XorStringDecoder.decode(""), e);
			}
		}
	}
}
