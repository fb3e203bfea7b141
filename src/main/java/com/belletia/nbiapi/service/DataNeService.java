/*
 * Declares how NE records are fetched for a given user, either one by key id or all at once.
 */
package com.belletia.nbiapi.service;

import com.belletia.nbiapi.bean.NeBean;
import com.belletia.nbiapi.bean.UserBean;

import java.util.List;

public interface DataNeService {
    // 获取POTN的NE信息
    NeBean getPotnNeByKeyId(String keyId, UserBean user);
    List<NeBean> getAllPotnNes(UserBean user);
}
