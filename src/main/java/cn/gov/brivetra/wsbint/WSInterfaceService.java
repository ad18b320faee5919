/*
 * Declares how clients read the WSInterface address and get a proxy for it or for a given URL.
 */
package cn.gov.brivetra.wsbint;

/**
 * 客户端接口
 *
 */
public interface WSInterfaceService extends javax.xml.rpc.Service {

    public java.lang.String getWSInterfaceAddress();

    public WSInterface getWSInterface() throws javax.xml.rpc.ServiceException;

    public WSInterface getWSInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
