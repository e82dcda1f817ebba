package com.callalin.tm.lib.imageeditor

// 이미지에 대한 변형 정보를 담기 위한 데이터 클래스
data class TransformInfo(
    var deltaX: Float = 0F, // X축 이동량
    var deltaY: Float = 0F, // Y축 이동량
    var deltaScale: Float = 0F, // 스케일 변화량
    var deltaAngle: Float = 0F, // 회전 각도 변화량
    var pivotX: Float = 0F, // 회전 및 스케일의 중심 X 좌표
    var pivotY: Float = 0F, // 회전 및 스케일의 중심 Y 좌표
    var minimumScale: Float = 0F, // 최소 스케일 값
    var maximumScale: Float = 0F // 최대 스케일 값
)
