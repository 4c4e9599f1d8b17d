package net.soltetix.core.store.flat;

import java.io.IOException;
import java.rmi.AccessException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import net.soltetix.util.Level;
import net.soltetix.util.MessageLogger;
import unnamed.XorStringDecoder;

public final class RegistryPageStore extends PageStore {
	static Class serviceClass;
	
	private static final MessageLogger registrar =
		new MessageLogger(serviceClass == null
			? (serviceClass = loadClass(XorStringDecoder.decode(""))) : serviceClass);
    
    public static final String SERVICE_NAME =
    	XorStringDecoder.decode("");
    
    public void bindToRegistry() throws RemoteException, AlreadyBoundException {
		registrar.log(Level.INFO,
			XorStringDecoder.decode(""),
			XorStringDecoder.decode(""));
		LocateRegistry.getRegistry().bind(XorStringDecoder.decode(""), this);
    }
	
	public RegistryPageStore(String pathname, Class pageClass)
		throws IOException, RemoteException {
		super(pathname, pageClass);
		UnicastRemoteObject.exportObject(this);
	}
	
	public static RemotePageStore lookupRemote(String registryHostname)
		throws AccessException, NotBoundException, RemoteException, UnknownHostException {
		return (RemotePageStore) LocateRegistry.getRegistry(registryHostname).lookup(XorStringDecoder.decode(""));
	}
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
