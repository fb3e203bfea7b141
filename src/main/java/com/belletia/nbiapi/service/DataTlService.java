/*
 * Declares how Tl records are fetched on behalf of a given user.
 */
package com.belletia.nbiapi.service;

import com.belletia.nbiapi.bean.TlBean;
import com.belletia.nbiapi.bean.UserBean;

import java.util.List;

public interface DataTlService {
    //获取POTN的Tl信息
    TlBean getPotnTlByKeyId(String keyId, UserBean user);
    /**
     * Looks up Tl records by the id of an NE rather than by their own key id.
     */
    List<TlBean> getAllPotnTlsByNeId(String neId, UserBean user);
}
