/*
 * Client side of the three WSInterface SOAP operations over Apache Axis 1, in rpc/encoded style
 * with SOAP 1.1. A static block fills _operations once when the class loads, with one
 * OperationDesc per operation: index 0 is certRequestInfoSyn, 1 is crlInfoSyn and 2 is
 * getSingleCertInfo. Each public method passes its index and arguments to invoke. invoke gets a
 * new Call from createCall, which copies the stub's cached settings and registers the bean and
 * string-array mappings. invoke then sends the call and converts the reply to the operation's
 * return class. An endpoint must be set before any call.
 */
package cn.gov.brivetra.wsbint;

/**
 * WSInterface 的 Axis 客户端桩（rpc/encoded，SOAP 1.1）
 *
 */
public class WSInterfaceSoapBindingStub extends org.apache.axis.client.Stub implements WSInterface {

    /**
     * Namespace that qualifies each operation element; invoke builds, for example, {this
     * namespace}crlInfoSyn.
     */
    static final java.lang.String NAMESPACE = "http://wsbint.brivetra.gov.cn";

    /**
     * Namespace in which beanQName places bean type names, so CUserInfo becomes {this
     * namespace}CUserInfo.
     */
    static final java.lang.String BEAN_NAMESPACE = "http://bean.ca.org";

    /**
     * xsd:string is the type of every String parameter and the element type of STRING_ARRAY.
     */
    static final javax.xml.namespace.QName STRING = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string");

    /**
     * XML type of a String[] result in the service namespace; registerTypeMappings binds it to
     * String[].
     */
    static final javax.xml.namespace.QName STRING_ARRAY = new javax.xml.namespace.QName(NAMESPACE, "ArrayOf_xsd_string");

    /**
     * The order of this table must match the indexes the public methods pass to invoke.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[3];
        // Both Syn operations take a bean plus a String and return a string array;
        // getSingleCertInfo takes five strings and returns a CCertInfo bean.
        _operations[0] = operation("certRequestInfoSyn", new java.lang.String[] {"user_info", "type"},
                new java.lang.Class[] {org.ca.bean.CUserInfo.class, java.lang.String.class}, STRING_ARRAY, java.lang.String[].class);
        _operations[1] = operation("crlInfoSyn", new java.lang.String[] {"crlInfo", "type"},
                new java.lang.Class[] {org.ca.bean.CCrlInfo.class, java.lang.String.class}, STRING_ARRAY, java.lang.String[].class);
        _operations[2] = operation("getSingleCertInfo", new java.lang.String[] {"caName", "paperType", "paperId", "commonName", "ref"},
                new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class},
                beanQName(org.ca.bean.CCertInfo.class), org.ca.bean.CCertInfo.class);
    }

    /**
     * paramNames and paramClasses must have the same length and be in call order. Each one becomes
     * an IN part with an unqualified element name.
     */
    private static org.apache.axis.description.OperationDesc operation(java.lang.String name, java.lang.String[] paramNames,
            java.lang.Class[] paramClasses, javax.xml.namespace.QName returnType, java.lang.Class returnClass) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        for (int i = 0; i < paramNames.length; i++) {
            // Any class other than String is treated as a bean, so CUserInfo gets the
            // bean-namespace type CUserInfo.
            javax.xml.namespace.QName type = paramClasses[i] == java.lang.String.class ? STRING : beanQName(paramClasses[i]);
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", paramNames[i]),
                    org.apache.axis.description.ParameterDesc.IN, type, paramClasses[i], false, false));
        }
        oper.setReturnType(returnType);
        oper.setReturnClass(returnClass);
        // The reply element is the operation name plus Return; for example, crlInfoSyn gives
        // crlInfoSynReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * The XML type of a bean of org.ca.bean: its simple class name in the bean namespace.
     */
    static javax.xml.namespace.QName beanQName(java.lang.Class beanClass) {
        // The package is not part of the name; only the simple class name is used.
        return new javax.xml.namespace.QName(BEAN_NAMESPACE, beanClass.getSimpleName());
    }

    /**
     * When service is null, a new Axis Service is created. Either way the service is then cast to
     * the Axis client Service, so any service passed in must be one.
     */
    public WSInterfaceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // The endpoint may be null here; invoke then refuses every call with NoEndPointException.
        super.cachedEndpoint = endpointURL;
    }

    /**
     * A new Call is built for each invocation, and only the settings set on the stub are copied.
     * Settings changed on the stub therefore apply to later calls.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every property set on the stub onto the call.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // Mappings are registered again on each call because every Call is new.
            registerTypeMappings(_call);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure, checked or not, is wrapped in an AxisFault, which is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * The three beans as SOAP beans, String[] as a SOAP-encoded array of xsd:string.
     */
    static void registerTypeMappings(org.apache.axis.client.Call _call) {
        // This list must hold every bean class that an operation sends or returns.
        java.lang.Class[] beans = {org.ca.bean.CUserInfo.class, org.ca.bean.CCrlInfo.class, org.ca.bean.CCertInfo.class};
        for (int i = 0; i < beans.length; i++) {
            _call.registerTypeMapping(beans[i], beanQName(beans[i]),
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                    org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
        }
        // The array elements are written with type xsd:string.
        _call.registerTypeMapping(java.lang.String[].class, STRING_ARRAY,
                new org.apache.axis.encoding.ser.ArraySerializerFactory(STRING, null),
                new org.apache.axis.encoding.ser.ArrayDeserializerFactory(), false);
    }

    /**
     * index selects the entry of _operations; args must match its parameters in count and order.
     */
    private java.lang.Object invoke(int index, java.lang.Object[] args) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        _call.setUseSOAPAction(true);
        // The SOAPAction header is sent, but with an empty value.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[index].getName()));
        // Stub headers and attachments are applied before sending; reply attachments are read
        // after it.
        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(args);
        // Axis can return a RemoteException as the reply object instead of throwing it, so it is
        // rethrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // Converts the reply to the declared return class; for example, an Object[] of strings
        // becomes String[].
        return org.apache.axis.utils.JavaUtils.convert(_resp, _operations[index].getReturnClass());
    }

    /**
     * The sample and the tests read element 0 of the reply as a status ("0" on success) and
     * element 1 as the reference that getSingleCertInfo takes.
     */
    public java.lang.String[] certRequestInfoSyn(org.ca.bean.CUserInfo user_info, java.lang.String type) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke(0, new java.lang.Object[] {user_info, type});
    }

    public java.lang.String[] crlInfoSyn(org.ca.bean.CCrlInfo crlInfo, java.lang.String type) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke(1, new java.lang.Object[] {crlInfo, type});
    }

    /**
     * The tests expect null when no certificate matches the given values.
     */
    public org.ca.bean.CCertInfo getSingleCertInfo(java.lang.String caName, java.lang.String paperType, java.lang.String paperId, java.lang.String commonName, java.lang.String ref) throws java.rmi.RemoteException {
        return (org.ca.bean.CCertInfo) invoke(2, new java.lang.Object[] {caName, paperType, paperId, commonName, ref});
    }

}
