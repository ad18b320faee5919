package cn.gov.brivetra.wsbint;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 卫生部电子政务外网CA认证系统电子签章接口
 *<li>WEB SERVICE 服务客户端接口
 */
public interface WSInterface extends Remote {
	/**
	 * 用户数据信息请求导入
	 * @param user_info 封装好的用户信息
	 * @param type      证书类型
	 * @return          请求结果
	 * @throws RemoteException
	 */
    public String[] certRequestInfoSyn(org.ca.bean.CUserInfo user_info, String type) throws RemoteException;
    /**
     * 注销，更新证书请求信息导入
     * @param crlInfo  封装好的撤销证书信息
     * @param type      证书类型
	 * @return          请求结果
     * @throws RemoteException
     */
    public String[] crlInfoSyn(org.ca.bean.CCrlInfo crlInfo, String type) throws RemoteException;
    /**
     * 获取证书信息
     * @param caName         CA名称
     * @param paperType      证件类型
     * @param paperId        证件号码
     * @param commonName     用户标识
     * @param ref            唯一标识
     * @throws RemoteException
     */
    public org.ca.bean.CCertInfo getSingleCertInfo(String caName, String paperType, String paperId, String commonName, String ref) throws RemoteException;
}
