/*
 * Builds client proxies for the WSInterface web service on top of the Axis client Service. Two
 * mutable fields, the endpoint address and the port name, are read each time a proxy is made, so
 * setWSInterfaceEndpointAddress, setEndpointAddress or setWSInterfaceWSDDServiceName affect only
 * proxies requested afterwards. Each successful lookup, whether by interface class or by port
 * QName, ends in a WSInterfaceSoapBindingStub bound to this service.
 */
package cn.gov.brivetra.wsbint;

/**
 * 客户端接口
 *
 */
public class WSInterfaceServiceLocator extends org.apache.axis.client.Service implements WSInterfaceService {

    public WSInterfaceServiceLocator() {
    }


    public WSInterfaceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public WSInterfaceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WSInterface
    private java.lang.String WSInterface_address = "http://203.0.113.10:8080/MOHInterface/services/WSInterface";

    public java.lang.String getWSInterfaceAddress() {
        return WSInterface_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String WSInterfaceWSDDServiceName = "WSInterface";

    public java.lang.String getWSInterfaceWSDDServiceName() {
        return WSInterfaceWSDDServiceName;
    }

    public void setWSInterfaceWSDDServiceName(java.lang.String name) {
        WSInterfaceWSDDServiceName = name;
    }

    public WSInterface getWSInterface() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // The stored address is parsed on every call, and a malformed one surfaces as
            // ServiceException rather than MalformedURLException.
            endpoint = new java.net.URL(WSInterface_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWSInterface(endpoint);
    }

    public WSInterface getWSInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            WSInterfaceSoapBindingStub _stub = new WSInterfaceSoapBindingStub(portAddress, this);
            _stub.setPortName(getWSInterfaceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A failure building the stub yields null rather than an exception, so callers of this
            // overload and of getWSInterface() must check for null.
            return null;
        }
    }

    public void setWSInterfaceEndpointAddress(java.lang.String address) {
        WSInterface_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True when the class is WSInterface or one of its supertypes, e.g. Remote or Object;
            // a null class throws NullPointerException, which the catch below turns into
            // ServiceException.
            if (WSInterface.class.isAssignableFrom(serviceEndpointInterface)) {
                WSInterfaceSoapBindingStub _stub = new WSInterfaceSoapBindingStub(new java.net.URL(WSInterface_address), this);
                _stub.setPortName(getWSInterfaceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the class is neither WSInterface nor a supertype of it, for example
        // String.class.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            // A null QName falls back to lookup by interface class alone.
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a WSInterface port in any namespace takes the
        // default address path.
        if ("WSInterface".equals(inputPortName)) {
            return getWSInterface();
        }
        else  {
            // Other names still need a class accepted by getPort(Class); the returned stub then
            // has its port name replaced by the full QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://wsbint.brivetra.gov.cn", "WSInterfaceService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built on the first call, holding one WSInterface port QName, and is reused
        // afterwards.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://wsbint.brivetra.gov.cn", "WSInterface"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Matching is exact and case-sensitive; any other port name is rejected with ServiceException.
if ("WSInterface".equals(portName)) {
            setWSInterfaceEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
