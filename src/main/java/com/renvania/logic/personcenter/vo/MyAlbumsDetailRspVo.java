package com.renvania.logic.personcenter.vo;

import com.renvania.logic.homepage.vo.AlbumsDetailRspVo;

/**
 * 我的相册详情: the same album object as AlbumsDetailRspVo (api/v1/albums/{id}).
 */
public class MyAlbumsDetailRspVo extends AlbumsDetailRspVo {
}
