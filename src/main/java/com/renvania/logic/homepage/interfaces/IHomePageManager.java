package com.renvania.logic.homepage.interfaces;

/**
 * package: com.renvania.logic.homepage.interfaces
 * describe: 首页接口
 */

public interface IHomePageManager {

    /**
     * 首页接口
     * @param listener
     */
    void homerecms(IHomePageRecListener listener);


    /**
     * 获取广告详情
     * @param AdId
     * @param listener
     */
    void getAdDetail(int AdId,IGetAdDetailListener listener);


    /**
     * 获取专辑详情
     * @param AlbumId
     * @param listener
     */
    void getAlbumsDetail(int AlbumId,IGetAlbumsDetailListener listener);

    /**
     * 获取公司详情
     * @param CompanyId
     * @param listener
     */
    void getCompanyDetail(String CompanyId,IGetCompanyDetailListener listener);



}
