/*
 * Contract for version records: a paged query that returns rows with a total, single add and
 * delete by id, a lookup by terminal model, and an update applied to each version in a list.
 */
package com.talnevel.upos.Stock.service;

import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;

public interface VersionService {

    /**
   * 版本号查询方法
   * @Title:SelectVersion
   * @param version
   * @return ResponeData<Version>
   */
    public ResponeData<Version> SelectVersion(Version version);

    //添加版本号方法
    public int AddVersion(Version version);

    //删除版本号方法
    public int DeleteVersion(String id);
    //通过终端型号查询版本号方法
    public List<Version> SelectTrmmodnoVersion(String id);
    //批量修改新版本方法
    public void VersionUpdate(List<Version> list);
}
